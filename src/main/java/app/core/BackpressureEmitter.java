/*
 * Forwards values to the downstream observer only while a request is outstanding, and counts each
 * delivery against the requested amount. Calls after disposal are ignored. A null value becomes an
 * error signal and never reaches downstream.
 */
package app.core;

public final class BackpressureEmitter extends BaseEmitter {

    public final int mode;

    public BackpressureEmitter(Observer observer, int mode) {
        super(observer);
        this.mode = mode;
    }

    @Override
    public final void onNext(Object obj) {
        if (serial.isDisposed()) {
            return;
        }
        if (obj == null) {
            signalError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // get() reads the outstanding request count, and Requests.produced then takes one off it.
        // With 2 requested, the third value finds 0.
        if (get() != 0L) {
            downstream.onNext(obj);
            Requests.produced(this, 1L);
            return;
        }
        // Without outstanding requests, mode 0 drops the value and the others signal an error
        switch (this.mode) {
            case 0:
                break;
            default:
                signalError(new BackpressureException("create: could not emit value due to lack of requests"));
                break;
        }
    }

    private void noop() {
    }
}
