package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.common.api.Status;

/**
 * Holds the shared Status that zzad reports when no account arrives and zzaf reports for a false
 * reply.
 */
public final class zzal implements WorkAccountApi {
    public static final Status else_ = new Status(13, null, null, null);
}
