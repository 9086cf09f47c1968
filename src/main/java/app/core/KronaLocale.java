/*
 * Singleton CodedInput entry pairing the sek_localname string resource with a code decoded from
 * stored constants.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KronaLocale extends CodedInput {
   public static final KronaLocale INSTANCE = new KronaLocale(R.string.sek_localname, StringDecoder.decode(-4282937887664L, Constants.key));

   public KronaLocale(int nameRes, String code) {
      super(nameRes, code);
   }
}
