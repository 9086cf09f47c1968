/*
 * Presents one of two sources as a read-only List, chosen by kind. Kind 0 exposes the capture
 * groups of the Matcher held in a Callback4. Kind 1 wraps another List, passing each index through
 * CollectionIndexes.reverseElementIndex and iterating with ReversedListIterator. getSize and get
 * are the only reads that touch the source, and the inherited search methods work through them.
 * Kind 0 rejects non-String search arguments before any search runs.
 */
package app.core;

import kotlin.collections.AbstractList;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class MatchList extends AbstractList {
    public final Object source;
    public final int kind;

    public MatchList(Callback4 callback4) {
        super();
        this.kind = 0;
        this.source = callback4;
    }

    public MatchList(List list) {
        super();
        this.kind = 1;
        // Touching the list here makes a null list fail at construction with NullPointerException
        // instead of at first access.
        list.getClass();
        this.source = list;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    // get returns only Strings in kind 0, so a non-String can never match and the
                    // scan is skipped.
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        int i2 = this.kind;
        Object obj = this.source;
        switch (i2) {
            case 0:
                String group = ((Matcher) ((Callback4) obj).matcher).group(i);
                // Matcher.group returns null for an optional group that took no part in the match;
                // it is reported as an empty string, so this list never yields null.
                return group == null ? "" : group;
            default:
                int index = CollectionIndexes.reverseElementIndex(i, this);
                return ((List) obj).get(index);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                // Kind 1 iterates through ReversedListIterator from position 0, and both
                // listIterator overloads use the same class.
                return new ReversedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Group 0 is the whole match, so the size is groupCount plus one; the pattern
                // (a)(b) gives size 3, with indices 0 to 2.
                return ((Matcher) ((Callback4) obj).matcher).groupCount() + 1;
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new ReversedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
