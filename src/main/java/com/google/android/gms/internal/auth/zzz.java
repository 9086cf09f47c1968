/*
 * Keeps the caller's task completion source in a zzl subclass; zzu hands it to the service.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzz extends zzl {
    public final TaskCompletionSource instanceof_;

    public zzz(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }
}
