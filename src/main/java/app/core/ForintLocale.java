/*
 * Singleton CodedInput entry pairing the huf_localname string resource with a code decoded from
 * stored constants.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class ForintLocale extends CodedInput {
   public static final ForintLocale INSTANCE = new ForintLocale(R.string.huf_localname, StringDecoder.decode(-1237806074800L, Constants.key));

   public ForintLocale(int nameRes, String code) {
      super(nameRes, code);
   }
}
