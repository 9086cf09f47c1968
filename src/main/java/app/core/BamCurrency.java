/*
 * Holds a shared BamCurrency INSTANCE, built once in the static block from the local-name string
 * resource and a value from StringDecoder with Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class BamCurrency extends CodedInput {
   public static final BamCurrency INSTANCE;

   static {
      INSTANCE = new BamCurrency(R.string.bam_localname, StringDecoder.decode(-68200641186736L, Constants.KEY));
   }

   public BamCurrency(int nameRes, String value) {
      super(nameRes, value);
   }
}
