package app.core;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopeFactory {

    public static final CoroutineScope createScope(String coroutineName) {
        // Each scope gets a fresh job on the default dispatcher, named after its owner.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(new CoroutineName(coroutineName)));
    }
}
