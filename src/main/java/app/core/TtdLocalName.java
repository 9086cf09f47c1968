/*
 * Holds one shared default value that pairs a string resource id with a name produced by
 * StringDecoder when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class TtdLocalName extends CodedInput {
   public static final TtdLocalName DEFAULT = new TtdLocalName(R.string.ttd_localname, StringDecoder.decode(-70133376469936L, Constants.stringKey));

   public TtdLocalName(int resId, String name) {
      super(resId, name);
   }
}
