package app.core;

/**
 * Builds a component once, from its supplier, the first time it is asked for.
 */
public final class FragmentComponentManager implements GeneratedComponentManager {
    public final ValueSupplier3 supplier;
    public final Object componentLock = new Object();
    public volatile Object component;

    public FragmentComponentManager(ValueSupplier3 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
