/*
 * A ValuePair of an AWS region and a second value; DEFAULT pairs the AP_SOUTHEAST_2 region with a
 * string decoded from the shared key table when the class loads.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class RegionKey extends ValuePair {
    public static final RegionKey DEFAULT;

    static {
        Region region = Region.getRegion(Regions.AP_SOUTHEAST_2);
        String[] str = Constants.key;
        long j = -53748076235696L;
        DEFAULT = new RegionKey(region, StringDecoder.decode(j, str));
    }

    public RegionKey(Object obj, Serializable serializable) {
        super(obj, serializable);
    }
}
