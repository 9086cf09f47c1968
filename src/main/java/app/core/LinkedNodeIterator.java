/*
 * Walks MapNode links from next toward last. handle() moves both pointers off a node being
 * removed, so that iteration continues past it.
 */
package app.core;

import java.util.Iterator;

public final class LinkedNodeIterator extends EventHandler3 implements Iterator
{
    public MapNode last;
    public MapNode next;

    @Override
    public final void handle(MapNode event)
    {
        // When the removed node is the only one left to visit, both pointers are cleared and
        // iteration ends.
        if (this.last == event && event == this.next) {
            this.next = null;
            this.last = null;
        }

        if (this.last == event) {
            this.last = this.last.prev;
        }

        final MapNode last = this.last;

        if (this.next == event) {
            this.next = this.next != last ? (last != null ? this.next.next : null) : null;
        }
    }

    @Override
    public final boolean hasNext()
    {
        return this.next != null;
    }

    @Override
    public final Object next()
    {
        final MapNode next = this.next;
        final MapNode last = this.last;

        // Advancing stops at last: once next equals last, the following hasNext() returns false.
        this.next = this.next != last ? (last != null ? this.next.next : null) : null;

        return next;
    }
}
