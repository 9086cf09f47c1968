package app.core;

import java.io.Serializable;

/** Wraps a {@link Disposable} so it can be passed around as an ordinary value. */
public final class DisposableEnvelope implements Serializable {
    public final Disposable value;

    public DisposableEnvelope(Disposable value) {
	this.value = value;
    }

    @Override
    public final String toString() {
	// Nothing checks value for null; a null prints as "null" here.
	return "NotificationLite.Disposable[" + value + "]";
    }
}
