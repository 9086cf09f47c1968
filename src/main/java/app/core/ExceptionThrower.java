/*
 * Transformer that ignores its input and every time throws the throwable it was built with.
 */
package app.core;

public final class ExceptionThrower implements Transformer3 {
    public final Throwable throwable;

    public ExceptionThrower(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object transform(Object value, Continuation2 continuation) {
        try {
            // Throwing and catching lets a checked throwable reach sneakyThrow, which rethrows the
            // same object; the RuntimeException it is declared to return is never produced.
            throw this.throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
