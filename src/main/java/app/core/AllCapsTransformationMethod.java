/*
 * Shows text in upper case using the locale in the public locale field, without changing the
 * stored text; focus changes do nothing.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    public Locale locale;

    @Override  // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence sequence, boolean focused, int direction, Rect rect) {
    }

    @Override  // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence sequence, View view) {
        if (sequence != null) {
            // The mapping follows the locale, so "title" becomes "TİTLE" under a Turkish locale;
            // the result is a plain String, so any spans in the input are lost.
            return sequence.toString().toUpperCase(locale);
        }
        return null;
    }
}
