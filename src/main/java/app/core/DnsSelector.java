/*
 * Keeps a set of gRPC name resolver providers in insertion order. On each call, refresh rebuilds a
 * scheme-to-provider map and the name of the scheme in use from that set. refresh is synchronized
 * and reads only the current providers, so it has to run again after providers change.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public final class DnsSelector {

    public static final Logger logger = Logger.getLogger(DnsSelector.class.getName());
    public static DnsSelector instance;
    public String activeSource = "unknown";

    public final LinkedHashSet<io.grpc.NameResolverProvider> providers = new LinkedHashSet<>();
    public ImmutableMap providerMap = ImmutableMap.of();

    public final synchronized void refresh() {
        HashMap newMap = new HashMap<>();
        int bestPriority = Integer.MIN_VALUE;
        String bestName = "unknown";

        // Every provider serves the "dns" scheme with priority 5; the first one registered wins.
        for (io.grpc.NameResolverProvider p : providers) {
            if (newMap.get("dns") == null) {
                newMap.put("dns", p);
            }
            if (bestPriority < 5) {
                bestPriority = 5;
                bestName = "dns";
            }
        }

        // With no providers the loop never runs, so the map ends empty and activeSource stays
        // "unknown".
        this.providerMap = ImmutableMap.copyOf(newMap);
        this.activeSource = bestName;
    }
}
