/*
 * A ValueSource that ignores the session and metadata and returns, on every get, the WindowUpdater
 * given at construction.
 */
package app.core;

public final class FixedResultProvider extends ValueSource {
    public final WindowUpdater result;

    public FixedResultProvider(WindowUpdater result) {
        this.result = result;
    }

    @Override
    public final ActivityOptionsBase get(RequestContext session, Metadata m) {
        return this.result;
    }
}
