package app.core;

public final class LongPreferenceStore {
    public final Headers store;
    public final ValueCache cache;

    public LongPreferenceStore(Headers store) {
        this.store = store;
        this.cache = new ValueCache(1);
    }

    public final Long getLong(String typeid) {
        ValueKey k = new ValueKey(typeid, 3);
        return (Long) ArrayFormatter.execute(store, true, false, k);
    }
}
