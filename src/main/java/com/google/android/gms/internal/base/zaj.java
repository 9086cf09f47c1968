/*
 * Constant state for zak. newDrawable builds a fresh zak in phase 0 with target alpha 255 and
 * current alpha 0. It gives that zak its own new zaj with both configuration masks copied, so
 * later mask writes do not reach this state.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class zaj extends Drawable.ConstantState {
    public int abstract_;
    public int else_;

    public zaj() {
    }

    @Override
    public final int getChangingConfigurations() {
        return this.else_;
    }

    @Override
    public final Drawable newDrawable() {
        zak drawable = new zak();
        drawable.d = 0;
        drawable.i = 255;
        drawable.v = 0;
        drawable.w = true;
        zaj state = new zaj();
        state.else_ = this.else_;
        state.abstract_ = this.abstract_;
        drawable.x = state;
        return drawable;
    }
}
