/*
 * Computes a descendant view's bounds in the coordinate space of a CoordinatorLayout.
 * getDescendantRect starts from the view's own size and builds a matrix with prependParentOffsets,
 * which walks up the parent chain adding each ancestor's scroll, position and transform. It then
 * maps the rectangle through that matrix and rounds the result back to ints. The Matrix and RectF
 * scratch objects are cached per thread, so callers on different threads never share them.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Utility methods for transforming geometry, particularly {@link RectF} instances
 * in this case.
 */
public abstract class CoordinatorGeometry {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    /**
     * The recursion reaches the outermost ancestor below layout first, so the pre-operations act
     * on a point innermost-first: the child's own transform, then its position, then the parent's
     * scroll, and so on up the chain.
     */
    public static void prependParentOffsets(CoordinatorLayout layout, View child, Matrix matrix) {
        final ViewParent parent = child.getParent();
        // The walk stops at layout itself, or when the parent is not a View.
        if (parent instanceof View && parent != layout) {
            final View parentView = (View) parent;
            prependParentOffsets(layout, parentView, matrix);

            // Subtracting the parent's scroll turns positions in the parent's content into its
            // visible coordinates.
            matrix.preTranslate(
                    -parentView.getScrollX(),
                    -parentView.getScrollY());
        }
        matrix.preTranslate(child.getLeft(), child.getTop());

        final Matrix childMatrix = child.getMatrix();
        // The identity check skips a needless concatenation for views with no transform.
        if (!childMatrix.isIdentity()) {
            matrix.preConcat(childMatrix);
        }
    }

    /**
     * Given a descendant view, return its Bounds as a DescendantRect
     *
     * @param descendant descendant of this view group
     * @param out        child's descendant Rect
     */
    public static void getDescendantRect(CoordinatorLayout layout, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());

        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // reset clears the transforms left by the previous call before the cached matrix is
            // reused.
            matrix.reset();
        }

        prependParentOffsets(layout, descendant, matrix);

        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectFCache.set(rectF = new RectF());
        }
        rectF.set(out);
        matrix.mapRect(rectF);

        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest int, e.g.
        // 10.6 gives 11 and 10.4 gives 10; negative values still truncate toward zero, e.g. -2.7
        // gives -2.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
