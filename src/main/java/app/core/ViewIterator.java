/*
 * Iterates a hash table's entries (kind 0), keys (kind 1) or values (any other kind). The
 * constructor records modCount so checkModification can detect changes made during iteration, and
 * starts the cursor with advance().
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ViewIterator extends BaseView implements Iterator, KMappedMarker {

    public final int kind;

    public ViewIterator(HashTable map, int i) {
        super(0);
        this.kind = i;
        map.getClass();
        this.table = map;
        // -1 means nothing has been returned yet.
        this.lastReturned = -1;
        this.expectedCount = map.modCount;
        advance();
    }

    @Override
    public Object next() {
        int i = this.kind;
        Object obj = null;
        switch (i) { 
            case 0:
                checkModification();
                int i2 = this.cursor;
                HashTable table = (HashTable) this.table;
                // Once the cursor reaches the table size, next() throws NoSuchElementException
                // through the helper.
                if (i2 < table.size) {
                    this.cursor = i2 + 1;
                    this.lastReturned = i2;
                    // Each call makes a new EntryView bound to the current index, not a snapshot
                    // of the entry.
                    obj = new EntryView(table, i2);
                    advance();
                } else {
                    ThrowingFactory.throwNoSuchElement();
                }
                return obj;
            case 1:
                checkModification();
                int i3 = this.cursor;
                HashTable table2 = (HashTable) this.table;
                if (i3 < table2.size) {
                    this.cursor = i3 + 1;
                    this.lastReturned = i3;
                    obj = table2.keys[i3];
                    advance();
                } else {
                    ThrowingFactory.throwNoSuchElement();
                }
                return obj;
            default:
                checkModification();
                int i4 = this.cursor;
                HashTable table3 = (HashTable) this.table;
                if (i4 < table3.size) {
                    this.cursor = i4 + 1;
                    this.lastReturned = i4;
                    Object[] objArr = table3.values;
                    // Fails with NullPointerException if the table has no values array.
                    objArr.getClass();
                    obj = objArr[this.lastReturned];
                    advance();
                } else {
                    ThrowingFactory.throwNoSuchElement();
                }
                return obj;
        }
    }

}
