/*
 * Callback for zzbk that completes the task from the header string. A non-null string succeeds
 * with that string as the result, and null fails the task with status code 3006.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzbn extends zzbd {
    public final TaskCompletionSource instanceof_;

    public zzbn(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }

    @Override
    public final void throw_(String result) {
        Status status;
        if (result != null) {
            status = Status.RESULT_SUCCESS;
        } else {
            status = new Status(3006, null, null, null);
        }
        // On the failing status the task gets an ApiException built from that status instead of
        // the null result.
        TaskUtil.setResultOrApiException(status, result, this.instanceof_);
    }
}
