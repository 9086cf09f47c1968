/*
 * Checked exception base whose message is the text of message, or null; reason must be non-null
 * but is not stored.
 */
package app.core;

import java.util.Objects;

public abstract class MessageException extends Exception {
    public static final int defaultCode = 0;

    public MessageException(CharSequence message, String reason) {
        super((message != null) ? message.toString() : null);
        Objects.requireNonNull(reason);
    }
}
