/*
 * A pair of an AWS region and a Serializable value. DEFAULT pairs AP_SOUTH_1 with a string decoded
 * from a constant when the class loads.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class RegionConfig2 extends ValuePair {
    public static final RegionConfig2 DEFAULT = new RegionConfig2(Region.getRegion(Regions.AP_SOUTH_1), StringDecoder.decode(-47357164899248L, Constants.KEY));

    public RegionConfig2(Object obj, Serializable serializable) {
        super(obj, serializable);
    }
}
