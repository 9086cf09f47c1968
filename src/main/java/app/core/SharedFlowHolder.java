/*
 * Holds one lazily created shared value, built from ValueFactory(6) through
 * StringDecoder.lazyValue.
 */
package app.core;

public abstract class SharedFlowHolder {
    public static final PassThroughCallbacks sharedFlow = StringDecoder.lazyValue(new ValueFactory(6));
}
