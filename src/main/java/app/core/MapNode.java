/*
 * A map entry pairing a key with a final ActiveStateObserver value, with next and prev links for
 * chaining nodes. Equality and hashing use both key and value.
 */
package app.core;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final Object key;
    /**
     * These links are never set in this class, so they stay null until assigned from outside.
     */
    public MapNode next;
    public MapNode prev;
    public final ActiveStateObserver value;

    public MapNode(Object obj, ActiveStateObserver activeStateObserver) {
        this.key = obj;
        this.value = activeStateObserver;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj != this) {
            if ((obj instanceof MapNode) && this.key.equals(((MapNode) obj).key) && this.value.equals(((MapNode) obj).value)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // XOR of the key and value hashes, the Map.Entry formula, so equal nodes hash alike.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The value is final, so changing it means building a new node.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
