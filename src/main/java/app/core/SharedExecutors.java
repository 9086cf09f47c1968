package app.core;

/**
 * Both fields are created once, when this class is first loaded.
 */
public abstract class SharedExecutors {
    public static final LazyValue2 scope
            = new LazyValue2(new FactorySwitch(4), null, 2, null);
    public static final ConfigView dispatcher;

    static {
        dispatcher = new ConfigView(new ConfigViewSource(), new LocalTimeBuilder());
    }
}
