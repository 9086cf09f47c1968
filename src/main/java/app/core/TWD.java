/*
 * Holds one shared TWD Container, built once when the class loads. It passes the twd_localname
 * string resource, TwdDenominations.RANGE, RegionConfig4.defaultInstance and 192, with identified
 * set to false and a null evidential spectrum.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class TWD extends Container {
  public static final TWD TWD;
  // Passes all nine arguments to Container unchanged.
  public TWD(int name, ArrayList denominations, boolean identified, String identifier, HashMap denominationById, IntRange2 regionRange, String evidentialSpectrum, ValuePair inputValidation, int i) {
    super(name, denominations, identified, identifier, denominationById, regionRange, evidentialSpectrum, inputValidation, i);
  }

  static  {
    // Created once at class load; the denomination list and the lookup map both come from
    // TwdDenominations.BY_INDEX.
    TWD = new TWD(R.string.twd_localname, new ArrayList(TwdDenominations.BY_INDEX.values()), false, StringDecoder.decode(-408877386672L, Constants.KEY), TwdDenominations.BY_INDEX, TwdDenominations.RANGE, null, RegionConfig4.defaultInstance, 192);
  }

}
