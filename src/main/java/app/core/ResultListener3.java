/*
 * Callback that receives a FlowableEmitter through onResult.
 */
package app.core;

import io.reactivex.FlowableEmitter;

public interface ResultListener3 {
    void onResult(FlowableEmitter response);
}
