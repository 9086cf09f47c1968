/*
 * Turns Kotlin pairs into a mutable HashMap; every other method is an alias that delegates to
 * hashMapOf, so each call returns a new map.
 */
package app.core;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Builds a HashMap from key-value pairs; the names are the ones the tables call.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class MapFactory {
    private MapFactory() {
    }

    public static HashMap hashMapOf(Pair... pairs) {
        // Twice the pair count keeps the fill under HashMap's 0.75 load factor, so the map never
        // resizes: 3 pairs give capacity 8 with threshold 6.
        HashMap map = new HashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            // A key that comes again later overwrites the earlier value, null keys and values are
            // kept, and a null array throws NullPointerException.
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static HashMap mapOf(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap fromPairs(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap of(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap ofEntries(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap ofPairs(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap pairsToMap(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap createMap(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap toHashMap(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap toMap(Pair... pairs) { return hashMapOf(pairs); }

    public static HashMap create(Pair... pairs) { return hashMapOf(pairs); }
}
