/*
 * Token for one padding mode, equal to another exactly when their modes match, with the hash taken
 * from the mode.
 */
package app.core;

public final class WhitespaceToken extends Token {
    public final PaddingMode whitespaceType;

    public WhitespaceToken(PaddingMode whitespaceType) {
        // ZERO passes 2 as the second constructor argument and every other mode passes 1; SPACE
        // passes 2 as the third argument and every other mode passes null.
        super(ConfigDefaults.DEFAULT, whitespaceType == PaddingMode.ZERO ? 2 : 1, whitespaceType == PaddingMode.SPACE ? 2 : null);
        this.whitespaceType = whitespaceType;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WhitespaceToken) && this.whitespaceType == ((WhitespaceToken) obj).whitespaceType;
    }

    @Override
    public final int hashCode() {
        return this.whitespaceType.hashCode();
    }
}
