/*
 * An abstract Maybe that keeps the Maybe it wraps in a final field for subclasses to use.
 */
package app.core;

import io.reactivex.Maybe;

public abstract class DelegatingSource extends Maybe {
    public final Maybe delegate;

    public DelegatingSource(Maybe maybeSource) {
        this.delegate = maybeSource;
    }
}
