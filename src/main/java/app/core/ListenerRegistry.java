/*
 * Collects runnables in three lists, one per ExecutionLevel, each guarded by its own lock. enqueue
 * adds a runnable to its level's list under that lock. runAllCallbacks runs the camera list, then
 * the scope list followed by a blocking run of a DelayedAction, then the thread list, holding each
 * level's lock while its list runs. The lists are not cleared, so each call runs every runnable
 * registered so far.
 */
package app.core;

import java.util.ArrayList;

import kotlin.Unit;

public final class ListenerRegistry {
    public final Job2 scope;
    public final Object cameraLock;
    public final ArrayList cameraRunnables;
    public final Object scopeLock;
    public final ArrayList scopeRunnables;
    public final Object threadLock;
    public final ArrayList threadRunnables;

    public ListenerRegistry(Job2 job2) {
        scope = job2;
        cameraLock = new Object();
        cameraRunnables = new ArrayList();
        scopeLock = new Object();
        scopeRunnables = new ArrayList();
        threadLock = new Object();
        threadRunnables = new ArrayList();
    }

    /**
     * Size is read before each loop, so a runnable that enqueues on its own level from the same
     * thread (the lock is reentrant) adds an entry that runs only on the next call. Other threads
     * enqueuing on a level wait until its list finishes.
     */
    public final void runAllCallbacks() {
        synchronized (cameraLock) {
            ArrayList runnables = this.cameraRunnables;
            int size = runnables.size();
            for (int i = 0; i < size; i++) {
                ((Runnable) runnables.get(i)).run();
            }
            Unit unit = Unit.INSTANCE;
        }
        synchronized (scopeLock) {
            ArrayList runnables = this.scopeRunnables;
            int size = runnables.size();
            for (int i = 0; i < size; i++) {
                ((Runnable) runnables.get(i)).run();
            }
            // runBlocking runs while scopeLock is held, so scope-level enqueues from other threads
            // wait until the DelayedAction completes.
            DelayedAction delayedAction = new DelayedAction(this, null, 1);
            Unit unit2 = (Unit) DebugFlags.runBlocking(kotlin.coroutines.lPt5.d, delayedAction);
        }
        synchronized (threadLock) {
            ArrayList runnables = this.threadRunnables;
            int size = runnables.size();
            for (int i = 0; i < size; i++) {
                ((Runnable) runnables.get(i)).run();
            }
            Unit unit3 = Unit.INSTANCE;
        }
    }

    public final void enqueue(ExecutionLevel executionLevel, Runnable runnable) {
        boolean add;
        switch (executionLevel) {
            case CAMERA:
                synchronized (cameraLock) {
                    add = cameraRunnables.add(runnable);
                    break;
                }
            case SCOPE:
                synchronized (scopeLock) {
                    add = scopeRunnables.add(runnable);
                    break;
                }
            case THREAD:
                synchronized (threadLock) {
                    add = threadRunnables.add(runnable);
                    break;
                }
            default:
                // An unhandled level goes to MultiModeCallback.throwDefault and adds nothing.
                MultiModeCallback.throwDefault();
                return;
        }
        if (!add) {
            executionLevel.toString();
            runnable.run();
            return;
        }
    }
}
