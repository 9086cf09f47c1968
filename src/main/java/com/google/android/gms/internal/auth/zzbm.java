/*
 * Callback for zzbl that turns a ProxyResponse into the task outcome. The response's status code
 * becomes a Status, and setResultOrApiException either sets the response as the result or fails
 * the task with an ApiException.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzbm extends zzbd {
    public final TaskCompletionSource instanceof_;

    public zzbm(TaskCompletionSource taskCompletionSource) {
        this.instanceof_ = taskCompletionSource;
    }

    @Override
    public final void switch_(ProxyResponse proxyResponse) {
        // Only the status code is carried into the Status; its message and resolution are left
        // null.
        TaskUtil.setResultOrApiException(new Status(proxyResponse.d, null, null, null), proxyResponse, this.instanceof_);
    }
}
