package app.core;

public abstract class PositionHolder {
    public abstract Object getBuffer();

    public abstract int getPosition();

    public abstract void ensureCapacity(int i);

    /** Makes room for one more element after the current position. */
    public static final void increment(PositionHolder positionHolder) {
        // Asks for capacity of position plus one, so a write at position stays in bounds.
        positionHolder.ensureCapacity(positionHolder.getPosition() + 1);
    }
}
