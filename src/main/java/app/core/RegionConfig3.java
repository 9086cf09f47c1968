/*
 * Provides one shared ValuePair that pairs the AWS SA_EAST_1 region with a string decoded from
 * Constants.stringKey.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class RegionConfig3 extends ValuePair {
    public static final RegionConfig3 INSTANCE;

    static {
        Region region = Region.getRegion(Regions.SA_EAST_1);
        INSTANCE = new RegionConfig3(region, StringDecoder.decode(-52983572057008L, Constants.stringKey));
    }

    /**
     * Passes both values unchanged to ValuePair.
     */
    public RegionConfig3(Object obj, Serializable key) {
        super(obj, key);
    }
}
