package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that internally detaches itself
 * so that {@link #onPreDraw()} is only called once.
 * <p>It also takes care of unregistering by itself in case the view holding the
 * {@link ViewTreeObserver} dies before the view it is observing.
 */
public final class PreDrawOnceListener
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Registers on both the tree observer and the view's attach state. A null view fails before
     * anything is registered.
     */
    public static void install(View view, Runnable listener) {
        if (view == null) {
            ErrorThrower.failNullPointer("view == null");
            return;
        }

        PreDrawOnceListener preDrawOnceListener = new PreDrawOnceListener(view, listener);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawOnceListener);
        view.addOnAttachStateChangeListener(preDrawOnceListener);
    }

    private final View view;

    public ViewTreeObserver observer;

    /**
     * Listener to run when drawing the {@code view}.
     */
    private final Runnable listener;

    public PreDrawOnceListener(View view, Runnable listener) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        // The stored observer can die when the view moves to another tree, and removing from a
        // dead observer throws. In that case the view's current observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            // The stored observer is dead, so unregister from the view's current one.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        listener.run();
        // Returning true lets the current frame go on drawing.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Track the new window's observer so that later removal targets the live one.
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching cancels the pending callback, so the runnable never runs if the view leaves
        // the window before its first draw.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
