/*
 * A field specification identified only by its padding mode; equality and hashing depend on that
 * mode alone.
 */
package app.core;

public final class SpacingKey extends FieldSpec {
    public final PaddingMode spacing;

    public SpacingKey(PaddingMode paddingMode) {
        // ZERO passes 2 as the second argument and any other mode passes 1. The third argument is
        // 2 only for SPACE and null otherwise.
        super(FieldAccessor.DEFAULT, paddingMode == PaddingMode.ZERO ? 2 : 1, paddingMode == PaddingMode.SPACE ? 2 : null);
        this.spacing = paddingMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpacingKey) {
            PaddingMode paddingMode = ((SpacingKey) obj).spacing;
            if (this.spacing == paddingMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.spacing.hashCode();
    }
}
