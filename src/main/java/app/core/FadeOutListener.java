/*
 * Listens to one item's ViewPropertyAnimator for ItemAnimatorImpl. A cancel puts the view's
 * translation back to zero. The end detaches the listener, reports the holder finished to the
 * host, drops it from pendingRemovals and then runs the host's dispatchPending.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final ItemAnimatorImpl host;
    public final ViewHolder item;
    public final int translateX;
    public final View view;
    public final int translateY;

    public FadeOutListener(ItemAnimatorImpl itemAnimatorImpl, ViewHolder itemHolder, int i, View view, int i2, ViewPropertyAnimator objectAnimator) {
        this.host = itemAnimatorImpl;
        this.item = itemHolder;
        this.translateX = i;
        this.view = view;
        this.translateY = i2;
        this.animator = objectAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.translateX;
        View view = this.view;
        // Only an axis with a nonzero stored offset is reset, so an axis this animation never
        // moved keeps its translation.
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.translateY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener first stops later animations on the same view's animator from
        // calling back into this finished holder.
        this.animator.setListener(null);
        ItemAnimatorImpl itemAnimatorImpl = this.host;
        ViewHolder item = this.item;
        itemAnimatorImpl.dispatchFinished(item);
        // The holder is taken out of pendingRemovals before dispatchPending runs, so that call
        // sees the list without it.
        itemAnimatorImpl.pendingRemovals.remove(item);
        itemAnimatorImpl.dispatchPending();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.host.getClass();
    }
}
