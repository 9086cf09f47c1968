/*
 * Pairs an EntrySource with a new, empty, mutable list of entries.
 */
package app.core;

import java.util.ArrayList;

public final class SourceBuffer {

    public final EntrySource source;
    public final ArrayList entries;

    public SourceBuffer(EntrySource source) {
        this.source = source;
        this.entries = new ArrayList();
    }
}
