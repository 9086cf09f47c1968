/*
 * Wraps a camera preview view given at construction, plus a mutable surface transform rectangle
 * that stays null until something assigns it.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;

public final class PreviewBounds extends PreviewBase {
    public final androidx.camera.view.COm7 mPreviewView;
    public Rect mSurfaceTransform = null;

    public PreviewBounds(androidx.camera.view.COm7 previewView) {
        mPreviewView = previewView;
    }

    static {
        new PointF(2f, 2f);
    }
}
