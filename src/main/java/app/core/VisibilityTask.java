/*
 * Animation listener with two modes. Kind 0 drives a toolbar's visibility: it shows the view group
 * when the animation starts and applies the stored visibility at the end unless the animation was
 * canceled. Kind 1 tracks a ViewAnimationSet, forwarding start once per run and end only after
 * every animator has finished.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class VisibilityTask extends ViewPropertyAnimatorListenerAdapter {
    /**
     * Kind 0 uses this as a canceled flag; kind 1 uses it as a started-once flag.
     */
    public boolean started;
    /**
     * Kind 0 holds the target visibility here; kind 1 counts finished animators.
     */
    public int index;
    public final int kind;
    public final Object owner;

    @Override
    public void onAnimationCancel(View view) {
        switch (this.kind) {
            case 0:
                this.started = true;
                return;

            default:
                return;
        }
    }

    public VisibilityTask(ToolbarWidgetWrapper toolbarWrapper, int visibility) {
        this.kind = 0;
        this.owner = toolbarWrapper;
        this.index = visibility;
        this.started = false;

    }

    public VisibilityTask(ViewAnimationSet animationSet) {
        this.kind = 1;
        this.owner = animationSet;
        this.started = false;
        this.index = 0;

    }

    @Override
    public final void onAnimationStart(View view) {
        int a = this.kind;
        Object target = owner;
        switch(a) {
            case 0:
                ((ToolbarWidgetWrapper) target).getViewGroup().setVisibility(0);
                break;

            default:
                if (!this.started) {
                    this.started = true;
                    ViewPropertyAnimatorListener observer = ((ViewAnimationSet) target).listener;
                    if (observer != null) {
                        observer.onAnimationStart(null);
                    }
                }

                break;
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        switch (this.kind) {
            case 0:
                if (!this.started) {
                    ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) this.owner;
                    wrapper.getViewGroup().setVisibility(index);
                }
                break;

            default:

                // With three animators, the third end call makes index 3, equal to size, so end is
                // forwarded and index, started and the set's own started flag are reset for the
                // next run.
                ++this.index;
                ViewAnimationSet handler = (ViewAnimationSet) owner;
                if (index == handler.animators.size()) {
                    ViewPropertyAnimatorListener observer = handler.listener;
                    if (observer != null) {
                        observer.onAnimationEnd(null);
                    }

                    index = 0;
                    this.started = false;
                    handler.started = false;
                }

                break;
        }
    }


}
