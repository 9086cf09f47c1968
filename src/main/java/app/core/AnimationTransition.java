/*
 * Drives a view Animation for a fragment's view inside its container, as the start and end steps
 * of a transition. onStart reads the shared VisibilityState from the FragmentAnimator and does one
 * of three things. With no animation it reports the end at once. For a view that stays, it starts
 * the animation and reports the end immediately. For a removed view it wraps the animation so the
 * container keeps the view until it finishes. onEnd clears the animation, releases the held view
 * transition and reports the end to the same state.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class AnimationTransition extends TransitionBase {
    public final FragmentAnimator transitionHolder;

    public AnimationTransition(FragmentAnimator fragmentAnimator) {
        this.transitionHolder = fragmentAnimator;
    }

    @Override
    public final void onEnd(ViewGroup viewGroup) {
        VisibilityState state = (VisibilityState) this.transitionHolder.state;
        View view = state.fragment.view;
        view.clearAnimation();
        // Pairs with startViewTransition in onStart's removal branch, so the container can finally
        // drop the view.
        viewGroup.endViewTransition(view);
        state.onAnimationEnded(this);
        if (Chain.isLoggable(2)) {
            state.toString();
        }
    }

    @Override
    public final void onStart(ViewGroup viewGroup) {
        VisibilityState state = (VisibilityState) this.transitionHolder.state;
        if (!this.transitionHolder.hasNoAnimation()) {
            Context context = viewGroup.getContext();
            View view = state.fragment.view;
            CounterSet animation = this.transitionHolder.getAnimation(context);
            Animation animation2 = animation != null ? (Animation) animation.animation : null;
            if (animation2 != null) {
                // Only a view being removed needs the container to hold on to it, so other views
                // start the plain animation and are marked ended right away.
                if (state.visibility != Visibility.REMOVED) {
                    view.startAnimation(animation2);
                    state.onAnimationEnded(this);
                } else {
                    // startViewTransition keeps the removed view in the container until
                    // endViewTransition is called; the wrapper and listener get the same container
                    // and view.
                    viewGroup.startViewTransition(view);
                    Animation endViewTransitionAnimation = new EndViewTransitionAnimation(animation2, viewGroup, view);
                    endViewTransitionAnimation.setAnimationListener(new AnimationEndListener(state, viewGroup, view, this));
                    view.startAnimation(endViewTransitionAnimation);
                    if (Chain.isLoggable(2)) {
                        state.toString();
                    }
                }
            } else {
                // Reached when an animation was expected but getAnimation yielded no Animation.
                Checks.illegalState("Required value was null.");
            }
        } else {
            state.onAnimationEnded(this);
        }
    }
}
