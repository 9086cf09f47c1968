/*
 * Wraps a LockFreeLinkedListNode, and toString renders the node's own text inside Removed[...].
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem {
    public final LockFreeLinkedListNode item;

    public RemovedItem(LockFreeLinkedListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + "]";
    }
}
