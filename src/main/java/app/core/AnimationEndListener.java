/*
 * Listens to a view animation and, when it ends, posts a runnable to the parent ViewGroup with the
 * parent, the child view and the transition listener. The start and end callbacks also turn the
 * visibility state into a string when logging level 2 is enabled.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final AnimationTransition listener;
    public final VisibilityState fragment;
    public final ViewGroup parent;
    public final View child;

    public AnimationEndListener(VisibilityState visibilityState, ViewGroup viewGroup, View view, AnimationTransition animationTransition) {
        this.fragment = visibilityState;
        this.parent = viewGroup;
        this.child = view;
        this.listener = animationTransition;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // getClass() only forces a NullPointerException when the animation is null.
        animation.getClass();
        ViewGroup viewGroup = this.parent;
        // Posting puts the work on the parent's message queue, so it runs after this end callback
        // has returned.
        viewGroup.post(new com.appsflyer.internal.cOm9(viewGroup, this.child, this.listener, 11));
        if (Chain.isLoggable(2)) {
            Objects.toString(this.fragment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
        if (Chain.isLoggable(2)) {
            Objects.toString(this.fragment);
        }
    }
}
