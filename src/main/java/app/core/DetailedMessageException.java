/*
 * Exception whose message is a main text, optionally followed by a newline and a detail text.
 */
package app.core;

import kotlin.text.StringsKt;

public final class DetailedMessageException extends InvalidArgumentException2 {
    public final String message;

    public DetailedMessageException(String str, String str2) {
        // A null or blank detail adds nothing. For example, ("Bad id", "  ") gives "Bad id", while
        // ("Bad id", "x") gives "Bad id\nx".
        this(str.concat((str2 == null || StringsKt.isBlank(str2)) ? "" : "\n".concat(str2)));
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public DetailedMessageException(String str) {
        super(str);
        this.message = str;
    }
}
