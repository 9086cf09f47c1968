/*
 * Bundles a pre-scaling crop rectangle and two child sizes, compared by value.
 */
package app.core

import android.graphics.Rect
import android.util.Size

data class PreferredChildSize(
    val cropRectBeforeScaling: Rect,
    val childSizeToScale: Size,
    val originalSelectedChildSize : Size,
)
