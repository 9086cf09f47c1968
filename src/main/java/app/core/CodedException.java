package app.core;

import androidx.camera.core.impl.DeferrableSurface;

public final class CodedException extends Exception {
    /**
     * Keeps the closed DeferrableSurface given at construction alongside the message.
     */
    public final DeferrableSurface errorCode;

    public CodedException(String str, DeferrableSurface errorCode) {
        super(str);
        this.errorCode = errorCode;
    }
}
