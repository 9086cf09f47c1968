/*
 * Holds the resumable state of a suspending load on its parent builder. Its fields keep values
 * across suspension, and resuming stores the result and re-enters load with this same frame.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SuspendStateMachine extends ContinuationFrame {
    public int labelState;
    public PrivateConstructorBase owner;
    public final AlertDialogBuilder parentScope;
    public LinkedHashMap pendingMap;
    public AlertDialogBuilder stateMachine;
    public String tag;
    public int retries;
    public Object result;

    public SuspendStateMachine(AlertDialogBuilder alertDialogBuilder, ContinuationHandle continuation) {
        super(continuation);
        this.parentScope = alertDialogBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on labelState before re-entering load, which flags the call as a
        // resumption of this existing frame.
        this.labelState |= Integer.MIN_VALUE;
        return this.parentScope.load(null, this);
    }
}
