/*
 * On every draw pass, posts a new IndexedRunnable built around this listener to the main-thread
 * handler, so the work runs outside the draw callback.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {

    public final DecorDrawListenerAttacher listener;

    public final View view;

    public DrawListener(DecorDrawListenerAttacher listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        IndexedRunnable task = new IndexedRunnable(22, this, this, false);
        Handlers.mainHandler().post(task);
    }
}
