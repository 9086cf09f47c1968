/*
 * Two shared defaults, a lazy config and a logger, created once when the class first loads.
 */
package app.core;

public abstract class Defaults2 {

    public static final LazyValue2 defaultConfig;
    public static final LocalTimeBuilder defaultLogger;

    static {
        IndexedProvider provider = new IndexedProvider(5);
        defaultConfig = new LazyValue2(provider, null, 2, null);
        defaultLogger = new LocalTimeBuilder();
    }
}
