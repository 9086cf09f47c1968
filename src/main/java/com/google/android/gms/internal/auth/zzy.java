/*
 * Callback that passes each received status and its bundle, with the stored task completion
 * source, to zzab.default_ to settle the task.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzy extends zzj {
    public final TaskCompletionSource instanceof_;

    public zzy(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }

    @Override
    public final void N0(Status status, Bundle bundle) {
        zzab.default_(status, bundle, this.instanceof_);
    }
}
