/*
 * A static throw helper that joins its parts' string forms, in order, into an
 * IllegalArgumentException's message; it never returns normally.
 */
package app.core;

/**
 * Throw helpers merged from several libraries, written from their callers; only what built files call.
 */
public final class Errors {
    private Errors() {
    }

    /** Throws IllegalArgumentException with the parts joined (WorkManager's Data.Builder, RecyclerView's scroller). */
    public static void fail(Object... parts) {
        // A null part appends "null", and no parts at all give an empty message.
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        throw new IllegalArgumentException(sb.toString());
    }
}
