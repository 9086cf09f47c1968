/*
 * Pairs an Executor with a CameraX Observable.Observer; both are final and set once in the
 * constructor.
 */
package app.core;

import androidx.camera.core.impl.Observable;

import java.util.concurrent.Executor;

public final class ExecutorListenerPair {
    public final Executor executor;
    public final Observable.Observer listener;

    public ExecutorListenerPair(Executor executor, Observable.Observer listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
