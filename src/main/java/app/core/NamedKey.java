/*
 * Checked exception; the no-argument constructor builds its message through StringDecoder.decode.
 */
package app.core;

public final class NamedKey extends Exception {
    public NamedKey() {
        super(StringDecoder.decode(-57789640461232L, Constants.KEY));
    }

    public NamedKey(String message) {
        super(message);
    }
}
