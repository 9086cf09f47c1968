/*
 * Weakly references an OkHttp RealCall and strongly holds an accompanying key object.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference {

    public final Object key;

    public KeyedWeakReference(okhttp3.internal.connection.RealCall httpCall, Object obj) {
        super(httpCall);
        this.key = obj;
    }
}
