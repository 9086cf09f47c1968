/*
 * Animator listener that finishes the animation of one view holder taken from a ChangeInfo: mode 0
 * handles the old holder, any other value the new one. When the animation ends, it detaches
 * itself, restores the view's alpha and translation, reports the holder as finished, drops the
 * holder from the animator's addAnimationsQueue and lets the animator dispatch what is pending.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemRemovalAnimatorListener extends AnimatorListenerAdapter {
    public final int position;
    public final ItemAnimatorImpl adapter;
    public final ViewPropertyAnimator animator;
    public final ChangeInfo holder;
    public final View itemView;

    /**
     * Both branches only call getClass on adapter, which throws if adapter is null; nothing else
     * happens at start.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.position) {
            case 0:
                this.adapter.getClass();
                return;
            default:
                this.adapter.getClass();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.position) {
            case 0:
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.adapter.dispatchRemoveFinished(this.holder.oldHolder);
                ItemAnimatorImpl recyclerViewItemAnimator = this.adapter;
                recyclerViewItemAnimator.addAnimationsQueue.remove(this.holder.oldHolder);
                this.adapter.dispatchPending();
                return;
            default:
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.adapter.dispatchRemoveFinished(this.holder.newHolder);
                ItemAnimatorImpl recyclerViewItemAnimator2 = this.adapter;
                recyclerViewItemAnimator2.addAnimationsQueue.remove(this.holder.newHolder);
                this.adapter.dispatchPending();
                return;
        }
    }

    /**
     * The int is stored as position but serves only to choose between the old and the new holder.
     */
    public ItemRemovalAnimatorListener(ItemAnimatorImpl recyclerViewItemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i) {
        this.position = i;
        this.adapter = recyclerViewItemAnimator;
        this.holder = changeInfo;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }
}
