package app.core;

/**
 * Kind 0 shows a toolbar and then applies the target visibility. Kind 1 counts animator ends for a
 * ViewAnimationSet.
 */
public final class VisibilityTask extends ViewAnimationListener {
    public boolean started;
    public int index;
    public final int kind;
    public final Object owner;

    @Override
    public void cancel() {
        switch (this.kind) {
            case 0:
                // For kind 0, started acts as a cancelled flag, so end() skips the final
                // visibility. Kind 1 ignores cancel.
                this.started = true;
                return;

            default:
                return;
        }
    }

    public VisibilityTask(ToolbarWrapper toolbarWrapper, int visibility) {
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
    public final void start() {
        int a = this.kind;
        Object target = owner;
        switch(a) {
            case 0:
                ((ToolbarWrapper) target).toolbar.setVisibility(0);
                break;

            default:
                // onStart fires once per run, however many animators start.
                if (!this.started) {
                    this.started = true;
                    AnimationObserver observer = ((ViewAnimationSet) target).listener;
                    if (observer != null) {
                        observer.onStart();
                    }
                }

                break;
        }
    }

    @Override
    public final void end() {
        switch (this.kind) {
            case 0:
                if (!this.started) {
                    ToolbarWrapper wrapper = (ToolbarWrapper) this.owner;
                    wrapper.toolbar.setVisibility(index);
                }
                break;

            default:

                // Counts ends. With 3 animators, onEnd fires on the third end, and the count and
                // both started flags reset for the next run.
                ++this.index;
                ViewAnimationSet handler = (ViewAnimationSet) owner;
                if (index == handler.animators.size()) {
                    AnimationObserver observer = handler.listener;
                    if (observer != null) {
                        observer.onEnd();
                    }

                    index = 0;
                    this.started = false;
                    handler.started = false;
                }

                break;
        }
    }


}
