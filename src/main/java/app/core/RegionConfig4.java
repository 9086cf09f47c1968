/*
 * Pairs the AWS Asia Pacific (Singapore) region with a string produced by StringDecoder.decode at
 * class load. The pair is exposed as a shared default instance.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class RegionConfig4 extends ValuePair {
    public static final RegionConfig4 defaultInstance = new RegionConfig4(Region.getRegion(Regions.AP_SOUTHEAST_1), StringDecoder.decode(-53653586955184L, Constants.STRING_KEY));

    public RegionConfig4(Object region, Serializable serializable) {
        super(region, serializable);
    }
}
