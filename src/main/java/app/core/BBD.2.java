/*
 * Holds one shared BBD Container, built once when the class loads. It passes the bbd_localname
 * string resource, BbdDenominations.RANGE, RegionConfig3.INSTANCE and 192, with identified set to
 * false and a null evidential spectrum.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class BBD extends Container {
  public static final BBD BBD;
  // Passes all nine arguments to Container unchanged.
  public BBD(int name, ArrayList denominations, boolean identified, String identifier, HashMap denominationById, IntRange2 regionRange, String evidentialSpectrum, ValuePair inputValidation, int i) {
    super(name, denominations, identified, identifier, denominationById, regionRange, evidentialSpectrum, inputValidation, i);
  }

  static  {
    // Created once at class load; the denomination list and the lookup map both come from
    // BbdDenominations.BY_INDEX.
    BBD = new BBD(R.string.bbd_localname, new ArrayList(BbdDenominations.BY_INDEX.values()), false, StringDecoder.decode(-2049554893744L, Constants.KEY), BbdDenominations.BY_INDEX, BbdDenominations.RANGE, null, RegionConfig3.INSTANCE, 192);
  }

}
