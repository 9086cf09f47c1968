/*
 * Wraps an OptionsHolder and returns it from getMap. getSize looks up ScopeKeys.SIZE through get
 * and casts the result to int.
 */
package app.core;

public final class ScopeHolder implements ChildConfig, ValueProvider, ThreadConfig {
    public final OptionsHolder scope;

    public ScopeHolder(final OptionsHolder scope) {
        this.scope = scope;
    }

    @Override
    public final int getSize() {
        return (int)this.get(ScopeKeys.SIZE);
    }

    @Override
    public final MergeableMap getMap() {
        return this.scope;
    }
}
