/*
 * Exposes an ArrayList as an Iterable by returning the list's own iterator, so changes to the list
 * show through.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListIterable implements Iterable {
    public final ArrayList items;

    public ListIterable(ArrayList arrayList) {
        this.items= arrayList;
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }
}
