/*
 * Single shared coded input that pairs the cdf_localname string resource with a code string
 * produced by StringDecoder from a numeric value and Constants.key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalizedName extends CodedInput {
   public static final LocalizedName instance;

   static {
      instance = new LocalizedName(R.string.cdf_localname, StringDecoder.decode(-69506311244720L, Constants.key));
   }

   public LocalizedName(int nameRes, String code) {
      super(nameRes, code);
   }
}
