package app.core;

public abstract class SharedInstances2 {
    /**
     * Two shared lazy holders that differ only in their FactorySwitch argument.
     */
    public static final LazyValue2 ONE_HOLDER = new LazyValue2(new FactorySwitch(2), null, 2, null);
    public static final LazyValue2 TWO_HOLDER = new LazyValue2(new FactorySwitch(3), null, 2, null);
    public static final InstanceHolder DEFAULT_HOLDER = new InstanceHolder();
}
