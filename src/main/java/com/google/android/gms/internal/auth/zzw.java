/*
 * Keeps the caller's task completion source in a zzn subclass; nothing else is defined here.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzw extends zzn {
    public final TaskCompletionSource instanceof_;

    public zzw(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }
}
