package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

/**
 * Callback that completes a zzag call with a zzak result, using Status.w for true and zzal.else_
 * for false.
 */
final class zzaf extends zzah {
    public final zzag instanceof_;

    public zzaf(zzag booleanResultImpl) {
        this.instanceof_ = booleanResultImpl;
    }

    @Override
    public final void Y(boolean z) {
        this.instanceof_.continue__2(new zzak(z ? Status.w : zzal.else_));
    }
}
