/*
 * Event that asks for the target with the given id to be closed. It carries an incomplete
 * CompletableDeferred with no parent job, and its text shows the id formatted by CameraIdsKt.
 */
package app.core;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class RequestCloseById extends Event2 {
    public final String targetId;
    public final CompletableDeferred result;

    public RequestCloseById(String str) {
        // A null id throws NullPointerException here.
        str.getClass();
        this.targetId = str;
        this.result = CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    public final String toString() {
        return "RequestCloseById(" + CameraIdsKt.format(this.targetId) + ")";
    }
}
