/*
 * Immutable holder for any payload and a count; the second int goes to ValueHolder5.
 */
package app.core;

public final class SizedPayload extends ValueHolder5 {

    public final Object payload;

    public final int count;

    /**
     * The arguments come in the order count, value, payload; both ints share a type, so swapping
     * them still compiles.
     */
    public SizedPayload(int count, int value, Object payload) {
        super(value);
        this.payload = payload;
        this.count = count;
    }
}
