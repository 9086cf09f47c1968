/*
 * Linked-list node pairing a Runnable with an Executor; next is the only mutable link, and EMPTY
 * holds null for both.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode(null, null);
    public final Executor executor;
    public ExecutorNode next;
    public final Runnable task;

    public ExecutorNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
