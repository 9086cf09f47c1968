/*
 * Plain holder for two raw lists, with no checks; callers read first and second directly.
 */
package app.core;

import java.util.List;

public final class ListPair2 {
    public final List first;
    public final List second;

    public ListPair2(final List first, final List second) {
        this.first = first;
        this.second = second;
    }
}
