/*
 * Content observer that increments the shared counter zzdc.abstract_ on every change notification,
 * ignoring selfChange.
 */
package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

final class zzcn extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        zzdc.abstract_.incrementAndGet();
    }

    protected zzcn() {
        super(null);
    }
}
