/*
 * ForwardingDescriptor subclass built from a Dispatcher2. It also holds one static
 * ConcurrentHashMap, a Logger named after the class and a ReferenceQueue, all shared by every
 * instance.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class ReferenceCleaner extends ForwardingDescriptor {
    public static final ConcurrentHashMap cleanerMap = new ConcurrentHashMap<>();
    public static final Logger logger = Logger.getLogger(ReferenceCleaner.class.getName());
    public static final ReferenceQueue referenceQueue = new ReferenceQueue<>();

    public ReferenceCleaner(Dispatcher2 dispatcher) {
        super(dispatcher);
    }
}
