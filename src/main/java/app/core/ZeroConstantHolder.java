/*
 * Exposes a zero constant and runs ConstantSetup's initialization when the class loads.
 */
package app.core;

public abstract class ZeroConstantHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        ConstantSetup.INSTANCE.initialize();
    }
}
