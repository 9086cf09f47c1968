/*
 * Keeps nodes in an array laid out as a binary heap, with the children of slot i at 2i+1 and 2i+2,
 * and each node's index field tracking its slot. add grows the array, appends the node and sifts
 * it up. removeAt moves the last node into the vacated slot, then sifts it up or down. A node gets
 * this queue as its owner on add and loses it, with index set to -1, on removal.
 */
package app.core;

import java.util.Arrays;

// Binary min-heap of nodes whose size is read and written with volatile semantics.
public abstract class HeapQueue {

    public static final long SIZE_OFFSET;

    static {
        try {
            // The offset is looked up by the field's literal name, so renaming _size$volatile
            // makes class initialization fail.
            SIZE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(HeapQueue.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private volatile int _size$volatile;
    public HeapNode[] nodes;

    public final int size() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, SIZE_OFFSET);
    }

    public final HeapNode removeAt(int index) {
        HeapNode[] heap = this.nodes;
        // The size drops first, so afterwards size() is the slot of the last node, which is where
        // the removed node ends up.
        int newSize = size() - 1;

        UnsafeAccess.UNSAFE.putIntVolatile(this, SIZE_OFFSET, newSize);
        // When index equals the new size, the removed node was already last: with size 5,
        // removeAt(4) skips all reordering.
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            if (index > 0) {
                // If the moved node is smaller than its parent it can only go up, so the sift-down
                // is skipped.
                if (heap[index].compareTo(heap[parent]) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    HeapNode node = heap[size()];
                    node.setOwner(null);
                    node.index = -1;
                    heap[size()] = null;
                    return node;
                }
            }
            // Sift down towards the smaller child.
            while (true) {
                int left = (index * 2) + 1;
                if (left >= size()) {
                    break;
                }
                HeapNode[] currentHeap = this.nodes;
                int child = (index * 2) + 2;
                if (child < size()) {
                    // The right child wins only when it is strictly smaller than the left, so ties
                    // go left.
                    if (currentHeap[child].compareTo(currentHeap[left]) >= 0) {
                        child = left;
                    }
                } else {
                    child = left;
                }
                if (currentHeap[index].compareTo(currentHeap[child]) <= 0) {
                    break;
                }
                swap(index, child);
                index = child;
            }
        }
        HeapNode node = heap[size()];
        node.setOwner(null);
        node.index = -1;
        heap[size()] = null;
        return node;
    }

    public final void add(HeapNode heapNode) {
        heapNode.setOwner((HeapQueueImpl) this);
        HeapNode[] heap = this.nodes;
        if (heap == null) {
            // Capacity starts at 4 and doubles when full, going from 4 to 8 to 16.
            heap = new HeapNode[4];
            this.nodes = heap;
        } else if (size() >= heap.length) {
            int size = size() * 2;
            heap = (HeapNode[]) Arrays.copyOf(heap, size);
            this.nodes = heap;
        }
        int size = size();
        UnsafeAccess.UNSAFE.putIntVolatile(this, SIZE_OFFSET, size + 1);
        heap[size] = heapNode;
        heapNode.index = size;
        siftUp(size);
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
     * rethrown unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] heap = this.nodes;
            int parent = (index - 1) / 2;
            if (heap[parent].compareTo(heap[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int first, int second) {
        HeapNode[] heap = this.nodes;
        HeapNode node = heap[second];
        HeapNode other = heap[first];
        heap[first] = node;
        heap[second] = other;
        node.index = first;
        other.index = second;
    }
}
