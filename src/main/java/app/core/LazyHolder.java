/*
 * Holds a name, a transform function and a lock for creating a DataStore on demand. The cached
 * field is volatile, so a store assigned on one thread is visible to the others.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class LazyHolder {
    public final String name;
    public final Function1 transform;

    public volatile androidx.datastore.core.DataStore cached;

    public final Object lock;

    public LazyHolder(String name, androidx.datastore.core.handlers.ReplaceFileCorruptionHandler wrapper, Function1 function1, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.name = name;
        this.transform = function1;
        this.lock = new Object();
    }
}
