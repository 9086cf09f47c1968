package app.core;

import com.google.common.base.MoreObjects;

/**
 * Forwards every call to delegate. Subclasses may override write, name and close, but flush and
 * toString are final.
 */
public abstract class DelegatingWriter extends ArrayFormatter {

    public final ArrayFormatter delegate;

    public DelegatingWriter(ArrayFormatter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public void write(BoundsChecker sink) {
        this.delegate.write(sink);
    }

    @Override
    public String name() {
        return this.delegate.name();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.package__2(this.delegate, "delegate");
        return helper.toString();
    }
}
