package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The continuation comes last, as with a suspend function called from Java.
 */
public interface SuspendFetcher {
	Object fetch(String s, Function1 function1, kotlin.coroutines.Continuation continuation);
}
