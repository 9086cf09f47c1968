package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

/**
 * Content observer that, on any change notification, sets the shared flag zzcb.else_ to true
 * whatever selfChange is.
 */
final class zzca extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        zzcb.else_.set(true);
    }

    protected zzca() {
        super(null);
    }
}
