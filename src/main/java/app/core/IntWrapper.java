/*
 * Lock-free linked list node that carries one immutable int.
 */
package app.core;

public final class IntWrapper extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
