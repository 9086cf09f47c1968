/*
 * Single-method callback that onResult hands a ResultKt value.
 */
package app.core;

import kotlin.ResultKt;

public interface Callback2 {
    void onResult(ResultKt result);
}
