/*
 * Heap entries compare with one another for ordering, and carry a public index and an owner setter
 * for their queue.
 */
package app.core;

/**
 * A node of {@link HeapQueue} (kotlinx's ThreadSafeHeapNode, which the copy reads as a class: its
 * index is a field). Written from HeapQueue's uses only.
 */
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index;

    public abstract void setOwner(HeapQueueImpl owner);
}
