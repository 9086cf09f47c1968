/*
 * Forwards text to another Appendable and writes two spaces before an append that starts a new
 * line. atLineStart starts true, so the very first write is indented. It then records whether the
 * last character written was a newline. The indent is added lazily, only when the next non-empty
 * append arrives, so a trailing newline leaves no dangling spaces.
 */
package app.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable delegate;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        // A null sequence appends nothing.
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Example: appending '\n' sets the flag, so a following append of 'x' writes two spaces
        // and then 'x'.
        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // An empty range writes nothing and keeps the flag, which also keeps charAt(i2 - 1) from
        // reading before the range.
        if (i == i2) {
            return this;
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Only the range's last character sets the flag. Appending "ab\ncd" from 0 to 5 writes one
        // indent and leaves the flag false, so "cd" is not indented.
        this.atLineStart = charSequence.charAt(i2 - 1) == '\n';
        this.delegate.append(charSequence, i, i2);
        return this;
    }
}
