/*
 * Singleton CodedInput entry that pairs the btn_localname string resource with a code decoded from
 * stored constants.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class NgultrumLocale extends CodedInput {
   public static final NgultrumLocale INSTANCE = new NgultrumLocale(R.string.btn_localname, StringDecoder.decode(-1224921172912L, Constants.key));

   public NgultrumLocale(int nameRes, String code) {
      super(nameRes, code);
   }
}
