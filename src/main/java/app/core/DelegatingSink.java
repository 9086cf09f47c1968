/*
 * A LogSink that forwards flush, logError and close to whatever delegate() returns at the moment
 * of each call, and shows that delegate in toString. Only logError can be overridden, so a
 * subclass can intercept errors but not flushing or closing.
 */
package app.core;

import com.google.common.base.MoreObjects;

public abstract class DelegatingSink extends LogSink {

    public abstract LogSink delegate();

    @Override // app.core.LogSink
    public final void flush() {
        delegate().flush();
    }

    @Override // app.core.LogSink
    public void logError(String message, Throwable error) {
        delegate().logError(message, error);
    }

    @Override // app.core.LogSink
    public final void close() {
        delegate().close();
    }

    @Override // java.lang.Object
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.package__2(delegate(), "delegate");
        return helper.toString();
    }
}
