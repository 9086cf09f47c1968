package app.core;

/**
 * Wraps a removed value; toString prints it as Removed[item].
 */
public final class RemovedItem {
    public final RemovedValue item;

    public RemovedItem(RemovedValue item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + "]";
    }
}
