/*
 * Installs one draw listener on the decor view of each activity passed to attach, and remembers
 * which activities already have one.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DecorDrawListenerAttacher implements Lifecycle {
    /**
     * Weakly keyed, so recorded activities can still be garbage collected; add returns false for
     * one already present, which prevents a second listener.
     */
    public final Set attachedWindows = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Once true, attach does nothing for any activity; volatile so a change made on another thread
     * is seen here.
     */
    public volatile boolean attached;

    @Override
    public final void attach(Listener4 activity) {
        if (!attached && attachedWindows.add(activity)) {
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver observer = decorView.getViewTreeObserver();
            DrawListener drawListener = new DrawListener(this, decorView);
            observer.addOnDrawListener(drawListener);
        }

    }
}
