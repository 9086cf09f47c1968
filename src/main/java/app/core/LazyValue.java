/*
 * Computes a value on first access by calling the stored Function0, then caches it; the
 * UNINITIALIZED_VALUE sentinel marks that it has not run yet.
 */
package app.core;

import kotlin.UNINITIALIZED_VALUE;
import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements ValueHolder3, Serializable {
    public Function0 initializer;
    public Object value;

    @Override
    public Object getValue() {
        // There is no locking. The initializer is released after use.
        if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 init = this.initializer;
            this.value = init.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public String toString() {
        // Reading the text does not trigger initialization.
        return this.value != UNINITIALIZED_VALUE.INSTANCE?String.valueOf(this.getValue()):"Lazy value not initialized yet.";
    }
}
