/*
 * Pending-result operation base for proxy calls. doExecute takes the connected zzbe, fetches its
 * zzbh service and hands it to return_, which subclasses such as zzbq implement. A failure
 * produces a zzbu carrying the failure status and no response.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class zzbi extends BaseImplementation.ApiMethodImpl {
    @Override
    public final Result createFailedResult(Status status) {
        return new zzbu(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        zzbe client = (zzbe) anyClient;
        final Context context = client.default_;
        return_((zzbh) client.strictfp_());
    }

    public abstract void return_(zzbh service);

    @Override
    public final void setResult(Object obj) {
        // Narrows the untyped argument to Result before passing it on, so a non-Result throws
        // ClassCastException.
        super.setResult((Result) obj);
    }

    protected zzbi() {
        super(null);
    }
}
