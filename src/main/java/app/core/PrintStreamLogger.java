/*
 * Prints each failure message as its own line to the target given at construction.
 */
package app.core;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Writes log lines to a {@link PrintStream} (kind 0) or a {@link PrintWriter}.
 */
public final class PrintStreamLogger extends Helpers2 {
    public final int streamKind;
    public final Object target;

    public PrintStreamLogger(int kind, Object target) {
        this.streamKind = kind;
        this.target = target;
    }

    @Override
    public final void logFailure(String string) {
        int streamKind = this.streamKind;
        Object serializer = this.target;
        // Kind 0 needs a PrintStream target and any other kind needs a PrintWriter. A target of
        // the wrong type fails the cast when a message is logged, not at construction.
        switch (streamKind) {
            case 0:
                PrintStream printStream = (PrintStream) serializer;
                printStream.println((Object) string);
                return;
            default:
                PrintWriter printWriter = (PrintWriter) serializer;
                printWriter.println((Object) string);
                return;
        }
    }
}
