/*
 * Holds one shared default value pair whose first element is the AWS Region for AP_NORTHEAST_1 and
 * whose second is a string decoded when the class initializes.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class DefaultEndpoint extends ValuePair {

    public static final DefaultEndpoint DEFAULT;

    static {
        Regions regions = Regions.AP_NORTHEAST_1;
        Region region = Region.getRegion(regions);
        DEFAULT = new DefaultEndpoint(region, StringDecoder.decode(-53082356304816L, Constants.decodeKey));
    }

    public DefaultEndpoint(Object first, Serializable second) {
        super(first, second);
    }
}
