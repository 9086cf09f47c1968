/*
 * run() always throws NullPointerException, as throw null does; only the token is kept.
 */
package app.core;

public final class ThrowingRunnable implements Runnable {
    public final int index;

    public ThrowingRunnable(BaseMarker2 baseMarker2, int token) {
        this.index = token;
    }

    @Override
    public final void run() {
        throw null;
    }
}
