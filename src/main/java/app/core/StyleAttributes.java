/*
 * Holds four values read from view attributes. readAttributes overwrites only the attributes that
 * are present and keeps the current field value as the default for the rest.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {

	public float scale;
	public int mode;
	public int count;
	public float ratio;

	public final void readAttributes(final Context ctx, final AttributeSet attrs) {
		final TypedArray a = ctx.obtainStyledAttributes(attrs, AttributeIds.shortAttrs);
		final int count = a.getIndexCount();
		// Only indices actually set in attrs are visited, so unset attributes keep their previous
		// values.
		for (int i = 0; i < count; i++) {
			final int ix = a.getIndex(i);
			if (ix == 1) {
				this.scale = a.getFloat(ix, this.scale);
			} else if (ix == 0) {
				this.mode = a.getInt(ix, this.mode);
				// The raw int is used as an index into gravityTable, so a raw 2 becomes
				// gravityTable[2]. A value outside the table throws
				// ArrayIndexOutOfBoundsException.
				this.mode = Gravities.gravityTable[this.mode];
			} else if (ix == 4) {
				this.count = a.getInt(ix, this.count);
			} else if (ix == 3) {
				this.ratio = a.getFloat(ix, this.ratio);
			}
		}
		// Returns the TypedArray for reuse; a must not be read after this call.
		a.recycle();
	}
}
