/*
 * Drawable that keeps a fade phase, start time, target alpha and current alpha, and hosts child
 * drawables. It forwards the children's invalidate, schedule and unschedule requests to its own
 * callback with itself as the source. Its zaj state holds configuration masks:
 * getChangingConfigurations merges them with the superclass value, and getConstantState refreshes
 * the mask before sharing the state. setAlpha changes the target and moves the current alpha only
 * when the two are equal.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.core.ErrorThrower;

public final class zak extends Drawable implements Drawable.Callback {
    /**
     * Fade phase: 1 means the next draw starts timing, and 2 means timing is running. draw sets it
     * back to 0 once progress reaches 1.
     */
    public int d;
    /**
     * Uptime in milliseconds when phase 2 began; draw writes it on leaving phase 1.
     */
    public long e;
    /**
     * Target alpha, set by setAlpha; zaj.newDrawable starts it at 255.
     */
    public int i;
    /**
     * Current alpha, written by draw during phase 2 and by setAlpha while it matches the target.
     */
    public int v;
    public boolean w;
    /**
     * State holding the configuration masks. It must be set before getChangingConfigurations or
     * getConstantState runs, because both dereference it.
     */
    public zaj x;

    @Override
    public final void draw(Canvas canvas) {
        int phase = this.d;
        // Any phase other than starting (1) or running (2) counts as done.
        boolean done = true;
        if (phase != 1) {
            if (phase == 2 && this.e >= 0) {
                float progress = (SystemClock.uptimeMillis() - this.e) / 0.0f;
                boolean finished = progress >= 1.0f;
                // Returning to phase 0 makes later draws skip the timing branch and treat the fade
                // as done.
                if (finished) {
                    this.d = 0;
                }
                this.v = (int) ((Math.min(progress, 1.0f) * 0.0f) + 0.0f);
                done = finished;
            }
        } else {
            // The first draw after phase 1 records the start time and enters phase 2, so elapsed
            // time counts from that frame.
            this.e = SystemClock.uptimeMillis();
            this.d = 2;
            done = false;
        }
        int currentAlpha = this.v;
        boolean animating = this.w;
        if (done) {
            if (!animating || currentAlpha == 0) {
                throw null;
            }
            if (currentAlpha == this.i) {
                throw null;
            }
            return;
        }
        if (animating) {
            throw null;
        }
        throw null;
    }

    @Override
    public final int getChangingConfigurations() {
        int changingConfigurations = super.getChangingConfigurations();
        zaj state = this.x;
        // Example: a superclass value of 0 with masks 1 and 4 gives 5.
        return changingConfigurations | state.else_ | state.abstract_;
    }

    @Override
    public final ConstantState getConstantState() {
        zaj state = this.x;
        if (else_()) {
            // The mask is refreshed before the state is shared, so a drawable built from it starts
            // with the current bits; null is returned when else_ is false.
            state.else_ = getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public final int getIntrinsicHeight() {
        throw null;
    }

    @Override
    public final int getIntrinsicWidth() {
        throw null;
    }

    @Override
    public final int getOpacity() {
        throw null;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // The child is replaced by this drawable as the source, so the host redraws the whole
        // composite; with no callback set, the request is dropped.
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public final Drawable mutate() {
        // If super.mutate returns a different object, this drawable is returned unchanged.
        if (super.mutate() == this) {
            if (else_()) {
                throw null;
            }
            // Reached when else_ is false: mutation fails with an illegal-state error.
            ErrorThrower.failIllegalStateMessage("One or more children of this LayerDrawable does not have constant state; this drawable cannot be mutated.");
            return null;
        }
        return this;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        throw null;
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, runnable, j);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // Example: with current and target both at 255, setAlpha(100) sets both to 100; if current
        // is 0 while the target is 255, only the target becomes 100.
        if (this.v == this.i) {
            this.v = alpha;
        }
        this.i = alpha;
        // Schedules a redraw so the new alpha takes effect.
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, runnable);
        }
    }

    public final boolean else_() {
        throw null;
    }
}
