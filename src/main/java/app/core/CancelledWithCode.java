/*
 * A cancellation exception that carries an integer code for whoever catches it.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CancelledWithCode extends CancellationException {
    public final int code;

    public CancelledWithCode(int code) {
        this.code = code;
    }
}
