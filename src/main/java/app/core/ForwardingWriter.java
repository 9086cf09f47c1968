/*
 * Passes every else_ call, with its value and int unchanged, to the vx delegate given at
 * construction.
 */
package app.core;

public final class ForwardingWriter implements wr3 {
    public final vx delegate;

    public ForwardingWriter(vx delegate) {
        this.delegate = delegate;
    }

    @Override // o.wr3
    public final void else_(g03 value, int i) {
        this.delegate.else_(value, i);
    }
}
