package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * An {@link TransformationMethod} around another transformation method that on top of the delegate transformation also applies {@link EmojiCompat}
 * while its load state is 1 (loaded).
 */
public final class TransformationWrapper implements TransformationMethod {

    public final TransformationMethod delegate;

    public TransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout previews get the raw source, skipping both the delegate and the transformer.
        if (view.isInEditMode()) return source;
        // The delegate runs first, so the transformer sees already-transformed text; a null
        // delegate leaves the source unchanged.
        if (delegate != null) source = delegate.getTransformation(source, view);
        // Only mode 1 transforms, over the whole text from 0 to its length; a null source is
        // returned as is.
        if (source != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat transformer = EmojiCompat.get();
            return transformer.process(source, 0, source.length());
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }

}
