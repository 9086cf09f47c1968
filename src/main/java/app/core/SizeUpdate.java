/*
 * Runnable that applies a stored width and height to a resizable target.
 */
package app.core;

public final class SizeUpdate implements Runnable {
    public final int height;
    public final ResizableTarget target;
    public final int width;

    @Override // java.lang.Runnable
    public final void run() {
        boolean widthChanged;
        boolean heightChanged;
        ResizableTarget resizableTarget = this.target;
        int currentWidth = resizableTarget.width;
        int newWidth = this.width;
        // Each dimension is compared and written separately, so both are updated before the single
        // callback. For example, 100x50 to 100x80 sets only the height and then calls
        // onSizeChanged once, while 100x50 to 100x50 calls nothing.
        if (currentWidth != newWidth) {
            resizableTarget.width = newWidth;
            widthChanged = true;
        } else {
            widthChanged = false;
        }
        int currentHeight = resizableTarget.height;
        int newHeight = this.height;
        if (currentHeight != newHeight) {
            resizableTarget.height = newHeight;
            heightChanged = true;
        } else {
            heightChanged = false;
        }
        if (widthChanged || heightChanged) {
            resizableTarget.onSizeChanged();
        }
    }

    public SizeUpdate(ResizableTarget target, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
    }
}
