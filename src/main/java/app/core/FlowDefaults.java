/*
 * Reads the default flow concurrency once at class load from the
 * kotlinx.coroutines.flow.defaultConcurrency system property, defaulting to 16 and bounded to 1
 * through Integer.MAX_VALUE.
 */
package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int concurrencyLimit;
    
    static {
        concurrencyLimit = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
