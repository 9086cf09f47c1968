/*
 * A cl0 built from an int and a Size, whose protected_ hook always returns the shared ri1.i
 * future.
 */
package app.core;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import app.core.cl0;
import app.core.ri1;

public final class ResolutionRequest extends cl0 {
    @Override
    public final ListenableFuture protected_() {
        return ri1.i;
    }

    public ResolutionRequest(int i, Size size) {
        super(i, size);
    }
}
