/*
 * Collects written characters into a line buffer and drops the buffer's contents at each newline
 * and on flush or close.
 */
package app.core;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void write(char[] chars, int offset, int length) {
        for(int mark = 0; mark < length; ++mark) {
            char c = chars[offset + mark];
            // The newline itself is never stored; e.g. writing "ab\ncd" leaves only "cd" in the
            // buffer.
            if (c == '\n') {
                clearBuffer();
            } else {
                buffer.append(c);
            }
        }

    }

    public final void clearBuffer() {
        // Skips the delete when the buffer is already empty.
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }

    }

    @Override
    public final void flush() {
        clearBuffer();
    }

    @Override
    public final void close() {
        clearBuffer();
    }
}
