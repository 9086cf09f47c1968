package app.core;

import app.core.cl0;

public final class CodedException extends Exception {
    /**
     * Keeps the cl0 code given at construction alongside the message.
     */
    public final cl0 errorCode;

    public CodedException(String str, cl0 errorCode) {
        super(str);
        this.errorCode = errorCode;
    }
}
