/*
 * Walks a ViewGroup's children by index. hasNext rereads getChildCount on every call, so children
 * removed during the walk are accounted for.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewChildIterator implements Iterator, KMappedMarker {

    public int position;
    final ViewGroup group;

    public boolean hasNext() {
        return this.position < this.group.getChildCount();
    }

    public Object next() {
        // getChildAt gives null for an index outside the children, and that turns into
        // IndexOutOfBoundsException after position has already advanced.
        View o = this.group.getChildAt(this.position++);
        if (o != null) {
            return o;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Steps position back before removing, so the child that followed the removed one is returned
     * next.
     */
    public void remove() {
        --this.position;
        this.group.removeViewAt(this.position);
    }

    public ViewChildIterator(ViewGroup group) {
        this.group = group;
    }

}
