/*
 * A single-method callback that receives a future adapter's completer and returns an object.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public interface ResultSink {
    Object setResult(CallbackToFutureAdapter.Completer completer);
}
