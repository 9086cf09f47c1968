package app.core;

/**
 * Its singleton UNKNOWN wraps the value -1 in a ValueHolder5.
 */
public final class UnknownValue extends ValueHolder5 {
    public static final UnknownValue UNKNOWN = new UnknownValue(-1);

    public UnknownValue(int value) {
        super(value);
    }
}
