/*
 * Binder status callback that passes each received status to zzab.default_, together with the
 * stored task completion source.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzx extends IStatusCallback.Stub {
    public final TaskCompletionSource instanceof_;

    public zzx(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }

    @Override
    public final void C(Status status) {
        zzab.default_(status, null, this.instanceof_);
    }
}
