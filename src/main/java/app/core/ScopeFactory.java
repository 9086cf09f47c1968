package app.core;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopeFactory {

    public static final CoroutineScope createScope(String coroutineName) {
        // Each scope gets a fresh job on the main thread, named after its owner: the loader's
        // listeners touch the screen's views, and its reads and downloads switch to the IO
        // dispatcher themselves.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()).plus(new CoroutineName(coroutineName)));
    }
}
