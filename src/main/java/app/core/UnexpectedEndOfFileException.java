package app.core;

import java.io.IOException;

/**
 * Thrown when unexpected end of file
 * was encountered during a read operation.
 */
public final class UnexpectedEndOfFileException extends IOException {
    /**
     * The message is fixed, and no cause or file position is recorded.
     */
    public UnexpectedEndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
