/*
 * Runs tasks according to a mode fixed at construction: modes 0 and 1 run on the calling thread, 2
 * starts a new thread per task, 3 posts to the UI thread through Glide's Util, and any other value
 * runs inline.
 */
package app.core;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    /**
     * Mode 1 instance, created eagerly; it runs each task on the caller's thread.
     */
    public static final DirectExecutor2 sameThreadInstance = new DirectExecutor2(1);
    /**
     * volatile so the unsynchronized first read in getInstance sees a fully built object.
     */
    public static volatile DirectExecutor2 mainInstance;
    public final int dispatchMode;

    public DirectExecutor2(int id) { this.dispatchMode = id; }

    // Lazily creates the shared instance with double-checked locking.
    public static DirectExecutor2 getInstance() {
        if (mainInstance != null) { return mainInstance; }
        synchronized (DirectExecutor2.class) {
            if (mainInstance == null) { mainInstance = new DirectExecutor2(0); }
        }
        return mainInstance;
    }

    @Override public void execute(Runnable runnable) {
        switch (this.dispatchMode) {
            case 0: runnable.run(); break; case 1: runnable.run(); break;
            case 2: new Thread(runnable).start(); break;
            case 3: Util.postOnUiThread(runnable); break; default: runnable.run();
        }
    }
}
