/*
 * Single shared currency instance pairing a local-name string resource with a code string that
 * StringDecoder.decode produces at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KztCurrency extends CodedInput {

   public static final KztCurrency INSTANCE;

   static {
      KztCurrency currency = new KztCurrency(R.string.kzt_localname, StringDecoder.decode(-3084642012080L, Constants.DECODE_KEY));
      INSTANCE = currency;
   }

   public KztCurrency(int nameRes, String code) {
      super(nameRes, code);
   }
}
