package app.core;

/**
 * Pairs a group with a position. Both are fixed at construction.
 */
public final class ItemRef {
    public final Group header;
    public final int position;

    public ItemRef(Group group, int i) {
        this.header = group;
        this.position = i;
    }
}
