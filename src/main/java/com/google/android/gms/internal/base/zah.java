/*
 * Constant state whose newDrawable returns the shared zai.else_ instead of a new drawable, and
 * which reports no changing configurations.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class zah extends Drawable.ConstantState {
    private zah() {
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return zai.else_;
    }

    public zah(int i) {
    }
}
