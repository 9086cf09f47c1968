/*
 * Iterates MapNode entries from the map's head along next links. handle receives a removal notice,
 * and when the removed node is the cursor it steps back to its predecessor so iteration continues
 * after it.
 */
package app.core;

import java.util.Iterator;

public final class LinkedNodeIterator2 extends EventHandler3 implements Iterator {

    public MapNode current;

    public final WeakListenerMap head;

    public boolean first;

    public LinkedNodeIterator2(WeakListenerMap weakListenerMap) {
        this.head = weakListenerMap;
        this.first = true;
    }

    @Override
    public final void handle(MapNode registration) {
        if (registration == this.current) {
            this.current = this.current.prev;
            // With no predecessor, the iterator returns to its starting state, so the next call
            // restarts at the head.
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.first ? this.head.head != null : !(this.current == null || this.current.next == null);
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.head.head;
        } else {
            MapNode node = this.current;
            this.current = node != null ? node.next : null;
        }
        return this.current;
    }
}
