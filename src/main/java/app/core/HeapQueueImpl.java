package app.core;

/**
 * The concrete {@link HeapQueue} (kotlinx's DelayedTaskQueue) that each {@link HeapNode} names as its
 * owner. Written from HeapQueue's cast only.
 */
public abstract class HeapQueueImpl extends HeapQueue {
}
