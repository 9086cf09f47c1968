/*
 * Spannable wrapper that sends reads straight to the wrapped text and defers copying until the
 * first span change. Before the first setSpan or removeSpan, a check chosen by platform level
 * decides whether the wrapped text is replaced by a new SpannableString. Later writes go to
 * whichever delegate is then held.
 */
package app.core;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
    /**
     * Set to true after the first write check, whether or not a copy was made, so the check runs
     * only once.
     */
    public boolean copied;
    public Spannable delegate;

    public CopyOnWriteSpannable(Spannable value) {
        this.copied = false;
        this.delegate = value;
    }

    @Override
    public final char charAt(int i) {
        return this.delegate.charAt(i);
    }

    @Override
    public final IntStream chars() {
        return this.delegate.chars();
    }

    @Override
    public final IntStream codePoints() {
        return this.delegate.codePoints();
    }

    @Override
    public final int getSpanEnd(Object obj) {
        return this.delegate.getSpanEnd(obj);
    }

    @Override
    public final int getSpanFlags(Object obj) {
        return this.delegate.getSpanFlags(obj);
    }

    @Override
    public final int getSpanStart(Object obj) {
        return this.delegate.getSpanStart(obj);
    }

    @Override
    public final Object[] getSpans(int start, int end, Class type) {
        return this.delegate.getSpans(start, end, type);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final int nextSpanTransition(int start, int end, Class type) {
        return this.delegate.nextSpanTransition(start, end, type);
    }

    @Override
    public final void removeSpan(Object obj) {
        ensureCopied();
        this.delegate.removeSpan(obj);
    }

    @Override
    public final void setSpan(Object obj, int start, int end, int flags) {
        ensureCopied();
        this.delegate.setSpan(obj, start, end, flags);
    }

    // Before the first write, replaces the wrapped text with a writable copy when the check asks for it.
    public final void ensureCopied() {
        Spannable obj = this.delegate;
        if (!copied) {
            // Releases below 28 use one check implementation and later releases another; a true
            // result triggers the copy.
            if ((Build.VERSION.SDK_INT < 28 ? new MultiSourceAdapter(12) : new PrecomputedTextCheck(12))
                    .isEmpty(obj)) {
                this.delegate = new SpannableString(obj);
            }
            // Set outside the inner branch so that text which needed no copy is not checked again
            // on later writes.
            copied = true;
        }
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.delegate.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    public CopyOnWriteSpannable() {}
}
