/*
 * Holds either a typeface with style 0, or a style with a null typeface.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceResult {
  public final int style;

  public final Typeface typeface;

  public TypefaceResult(Typeface typeface) {
    this.typeface = typeface;
    style = 0;
  }

  public TypefaceResult(int style) {
    this.typeface = null;
    this.style = style;
  }
}
