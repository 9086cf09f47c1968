/*
 * Single shared currency instance pairing a local-name string resource with a code string that
 * StringDecoder.decode produces at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class VndCurrency extends CodedInput {

   public static final VndCurrency INSTANCE;

   static {
      VndCurrency currency = new VndCurrency(R.string.vnd_localname, StringDecoder.decode(-68312310336432L, Constants.DECODE_KEY));
      INSTANCE = currency;
   }

   public VndCurrency(int nameRes, String code) {
      super(nameRes, code);
   }
}
