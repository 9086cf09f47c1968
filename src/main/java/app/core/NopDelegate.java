package app.core;

/**
 * A placeholder delegate. Every callback throws IllegalStateException, so any call through it
 * fails at once instead of quietly doing nothing.
 */
public final class NopDelegate extends ConnectionDelegate {

    public NopDelegate(String name, int ordinal, String label) {
        super(name, ordinal, label);
    }

    @Override
    public final void onClass(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final CameraValidator onConst(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDefault(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onElse(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onInterface(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onThis(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onWhile(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
