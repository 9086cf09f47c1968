package app.core;

public abstract class DefaultSettings {

    /**
     * Shared by all callers; the value comes from the FactorySwitch passed here.
     */
    public static final LazyValue2 defaultConfig = new LazyValue2(new FactorySwitch(25), null, 2, null);

}
