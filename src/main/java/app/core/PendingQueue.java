/*
 * Holds a list of entries with running counts of sent and pending bytes, both starting at zero.
 */
package app.core;

import java.util.ArrayList;

public final class PendingQueue {
    public final ArrayList entries = new ArrayList();
    public long sentBytes = 0;
    public long pendingBytes = 0;
}
