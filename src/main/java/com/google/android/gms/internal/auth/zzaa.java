package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback that hands a status and bundle to zzab.default_ together with the TaskCompletionSource
 * held since construction.
 */
final class zzaa extends zzj {
    public final TaskCompletionSource instanceof_;

    public zzaa(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }

    @Override
    public final void N0(Status status, Bundle bundle) {
        zzab.default_(status, bundle, this.instanceof_);
    }
}
