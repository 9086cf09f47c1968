/*
 * Request spec keyed by a padding mode; two specs are equal when their modes are equal.
 */
package app.core;

public final class PaddingModeSpec extends SpecBase {
    public final PaddingMode paddingMode;

    public PaddingModeSpec(PaddingMode paddingMode) {
        // ZERO passes 2 as the second argument and other modes pass 1; SPACE passes 2 as the third
        // argument and other modes pass null.
        super(RequestSpecs.STANDARD_SPEC,
                paddingMode == PaddingMode.ZERO ? 2 : 1,
                paddingMode == PaddingMode.SPACE ? 2 : null);
        this.paddingMode = paddingMode;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof PaddingModeSpec &&
                paddingMode == ((PaddingModeSpec) o).paddingMode;
    }

    @Override
    public final int hashCode() {
        return this.paddingMode.hashCode();
    }
}
