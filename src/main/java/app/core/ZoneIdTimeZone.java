package app.core;

import java.time.ZoneId;

/**
 * Wraps a java.time ZoneId in ZoneHolder without adding any behaviour.
 */
public final class ZoneIdTimeZone extends ZoneHolder {
    public ZoneIdTimeZone(ZoneId zoneId) {
        super(zoneId);
    }
}
