/*
 * Abstract quantity identified by an abbreviation, which toString returns as is; subclasses supply
 * value(), enabled is always true, and timestamp starts at -1.
 */
package app.core;

public abstract class NamedQuantity {
    public final String abbr;
    public okhttp3.internal.concurrent.TaskQueue delegate;
    public final boolean enabled;
    public long timestamp;

    public NamedQuantity(String abbr) {
        this.abbr = abbr;
        this.enabled = true;
        this.timestamp = -1L;
    }

    @Override
    public final String toString() {
        return abbr;
    }

    public abstract long value();
}
