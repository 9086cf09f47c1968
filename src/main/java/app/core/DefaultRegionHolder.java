/*
 * Shared constant that pairs the AWS EU_CENTRAL_1 region with a decoded string inside a ValuePair.
 */
package app.core;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.Serializable;

public final class DefaultRegionHolder extends ValuePair {
  public static final DefaultRegionHolder EU_CENTRAL_1 = new DefaultRegionHolder(Region.getRegion(Regions.EU_CENTRAL_1), StringDecoder.decode(-52708694150064L, Constants.KEY));

  public DefaultRegionHolder(Object status, Serializable cause) {
    super(status, cause);
  }
}
