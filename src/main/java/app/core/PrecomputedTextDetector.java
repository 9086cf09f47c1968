/*
 * Adapter whose isEmpty check returns true exactly when the text is a PrecomputedText; its int is
 * passed to the base.
 */
package app.core;

import android.text.PrecomputedText;

public final class PrecomputedTextDetector extends MultiSourceAdapter {
    public PrecomputedTextDetector(int i) {
        super(i);
    }

    @Override
    public final boolean isEmpty(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }
}
