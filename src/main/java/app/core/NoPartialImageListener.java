/*
 * Makes ImageDecoder fail on a decode error instead of keeping a partial image.
 */
package app.core;

import android.graphics.ImageDecoder;

public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException ex) {
        return false;
    }
}
