/*
 * Single shared currency instance pairing a local-name string resource with a code string that
 * StringDecoder.decode produces at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class PygCurrency extends CodedInput {

   public static final PygCurrency INSTANCE;

   static {
      PygCurrency currency = new PygCurrency(R.string.pyg_localname, StringDecoder.decode(-69471951506352L, Constants.DECODE_KEY));
      INSTANCE = currency;
   }

   public PygCurrency(int nameRes, String code) {
      super(nameRes, code);
   }
}
