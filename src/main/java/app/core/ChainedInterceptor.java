/*
 * Wraps a primary StreamStats and an optional fallback ValueSource. On intercept it returns a
 * stage that either chains on the fallback's result or stands alone.
 */
package app.core;

public final class ChainedInterceptor extends ValueSource {
    public final StreamStats primary;

    public final ValueSource fallback;

    public ChainedInterceptor(StreamStats primary, ValueSource fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final ActivityOptionsBase intercept(SourceExchange exchange, Metadata context) {
        ValueSource fallback = this.fallback;

        // With a fallback, its intercept runs first and its result is wrapped in a CounterStage. A
        // null fallback yields a DirectStage.
        if (fallback != null) {
            return new CounterStage(this, fallback.intercept(exchange, context));
        }
        return new DirectStage(this);
    }
}
