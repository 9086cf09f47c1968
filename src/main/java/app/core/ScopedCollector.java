/*
 * Suspend-style contract: each method takes a continuation and returns Object, either the result
 * or Kotlin's suspension marker. collectWith receives a Room transaction type and a two-argument
 * action.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface ScopedCollector extends SuspendFetcher {

    // Abstract.

    Object collectWith(
            androidx.room.Transactor.SQLiteTransactionType flow,
            Function2 action,
            kotlin.coroutines.Continuation $completion
    );
    Object awaitValue(
            kotlin.coroutines.Continuation $completion
    );
}
