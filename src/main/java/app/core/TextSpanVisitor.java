/*
 * Visitor called for each text span with a TypefaceEmojiRasterizer, exposing a result object
 * through getResult.
 */
package app.core;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface TextSpanVisitor {
   Object getResult();

   boolean visitSpan(CharSequence text, int start, int end, TypefaceEmojiRasterizer table);
}
