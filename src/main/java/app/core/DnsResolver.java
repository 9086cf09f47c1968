/*
 * Singleton that returns every address InetAddress.getAllByName finds for a hostname as a
 * read-only list; lookup failures surface as UnknownHostException.
 */
package app.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DnsResolver {
    INSTANCE;

    public List<InetAddress> resolveAddress(String hostname) throws UnknownHostException {
        return Collections.unmodifiableList(Arrays.asList(InetAddress.getAllByName(hostname)));
    }
}
