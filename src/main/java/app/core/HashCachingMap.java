/*
 * An ArrayMap that memoizes its hashCode, and each overridden mutator clears the cached value so
 * that the next hashCode call recomputes it.
 */
package app.core;

public final class HashCachingMap extends androidx.collection.ArrayMap {
    /**
     * Zero means not yet computed.
     */
    private int cachedHash;

    public HashCachingMap(int capacity) { super(capacity); }

    @Override public Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override public void putAll(androidx.collection.SimpleArrayMap from) {
        this.cachedHash = 0;
        super.putAll(from);
    }

    @Override public Object setValueAt(int index, Object obj) {
        this.cachedHash = 0;
        return super.setValueAt(index, obj);
    }

    @Override public int hashCode() {
        int hash = this.cachedHash;
        // A map whose real hash is 0, such as an empty map, is recomputed on every call, because 0
        // also means no cached value.
        if (hash == 0) {
            int hashCode = super.hashCode();
            this.cachedHash = hashCode; hash = hashCode;
        } return hash;
    }

    @Override public Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
