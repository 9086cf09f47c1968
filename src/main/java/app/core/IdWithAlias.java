/*
 * Pairs a key set and a LazyInitializers policy with an alias, which the constructor always sets
 * to 5.
 */
package app.core;

import java.util.Set;

public final class IdWithAlias {
    public final Integer alias;
    public final Set keys;
    public final LazyInitializers policy;

    public IdWithAlias(Set set, LazyInitializers factorySwitch) {
        super();
        Integer alias = 5;
        set.getClass();
        this.alias= alias;

        this.keys= set;
        this.policy= factorySwitch;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores every field, so any two instances compare equal; the constant hash in
        // hashCode keeps that consistent.
        return obj instanceof IdWithAlias;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(398591036L);
    }

    @Override
    public final String toString() {
        return this.alias == null ? "398591036 without alias" : "398591036 with alias " + ((int) this.alias);
    }
}
