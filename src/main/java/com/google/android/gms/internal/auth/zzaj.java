package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Result that returns only the status given at construction; zzac builds it both for its immediate
 * result and for failures.
 */
final class zzaj implements Result {
    public final Status d;

    @Override
    public final Status N() {
        return this.d;
    }

    public zzaj(Status status) {
        this.d = status;
    }
}
