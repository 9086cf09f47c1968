/*
 * Wraps one LinkedHashMap that serves several uses: copying a string-keyed map after checking
 * value types, grouping Room migrations by start version, and keeping ResolverHolder objects keyed
 * by WorkGenerationalId. Each method casts keys or values to the type it expects, so the casts
 * succeed only when the map holds that kind of entry. getOrCreate and store add entries lazily,
 * while takeByName and removeEntry take them out.
 */
package app.core

import androidx.room.migration.Migration
import java.util.TreeMap
import kotlin.collections.HashMap
import kotlin.collections.LinkedHashMap

// Mode 1 keeps entries in access order; every other mode keeps insertion order.
class TypedValueStore(i: Int) {
    /**
     * Built once in the constructor; mode 1 passes capacity 0, load factor 0.75 and accessOrder
     * true, so lookups through getOrPut also move the entry to the end.
     */
    @JvmField
    val entries: LinkedHashMap<Any, Any?> = when (i) {
        1 -> LinkedHashMap(0, 0.75f, true)
        else -> LinkedHashMap()
    }

    /**
     * Copies every entry of map into entries. Null, boxed Boolean, Byte, Int, Long, Float, Double,
     * String and arrays of those boxed types are kept as they are, and primitive arrays are
     * converted to boxed arrays; for example, an IntArray [3, 4] is stored as an Array<Int?>
     * holding 3 and 4.
     */
    fun normalize(map: HashMap<String, Any?>) {
        for (entry in map.entries) {
            val key = entry.key
            var value = entry.value
            if (value != null) {
                val valueType = value::class
                // Any other runtime class falls through to the conversion chain below.
                if (valueType != Boolean::class && valueType != Byte::class && valueType != Int::class &&
                    valueType != Long::class && valueType != Float::class && valueType != Double::class &&
                    valueType != String::class && valueType != Array<Boolean>::class &&
                    valueType != Array<Byte>::class && valueType != Array<Int>::class &&
                    valueType != Array<Long>::class && valueType != Array<Float>::class &&
                    valueType != Array<Double>::class && valueType != Array<String>::class
                ) {
                    // Primitive arrays are stored as arrays of their boxed type.
                    var boxedArray: Array<*>
                    if (valueType == BooleanArray::class) {
                        val booleans = value as BooleanArray
                        val length = booleans.size
                        val boxed = arrayOfNulls<Boolean>(length)
                        boxedArray = boxed
                        // 0.rangeTo(length - 1) is empty when length is 0, so an empty primitive
                        // array becomes an empty boxed array.
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = booleans.get(index)
                        }
                    } else if (valueType == ByteArray::class) {
                        val bytes = value as ByteArray
                        val length = bytes.size
                        val boxed = arrayOfNulls<Byte>(length)
                        boxedArray = boxed
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = bytes.get(index)
                        }
                    } else if (valueType == IntArray::class) {
                        val ints = value as IntArray
                        val length = ints.size
                        val boxed = arrayOfNulls<Int>(length)
                        boxedArray = boxed
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = ints.get(index)
                        }
                    } else if (valueType == LongArray::class) {
                        val longs = value as LongArray
                        val length = longs.size
                        val boxed = arrayOfNulls<Long>(length)
                        boxedArray = boxed
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = longs.get(index)
                        }
                    } else if (valueType == FloatArray::class) {
                        val floats = value as FloatArray
                        val length = floats.size
                        val boxed = arrayOfNulls<Float>(length)
                        boxedArray = boxed
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = floats.get(index)
                        }
                    } else if (valueType == DoubleArray::class) {
                        val doubles = value as DoubleArray
                        val length = doubles.size
                        val boxed = arrayOfNulls<Double>(length)
                        boxedArray = boxed
                        for (index in 0.rangeTo(length - 1)) {
                            boxed[index] = doubles.get(index)
                        }
                    } else {
                        // If Errors.fail returns, the method stops here: entries copied before
                        // this key stay in the store and later ones are skipped.
                        Errors.fail("Key ", key, " has invalid type ", valueType)
                        return
                    }
                    value = boxedArray
                }
            }
            // put replaces any value already stored under the same key.
            entries.put(key, value)
        }
    }

    /**
     * Removes and returns every value whose WorkGenerationalId key has the given workSpecId, in
     * the map's iteration order. Matching keys are gathered first and removed afterwards, because
     * removing from entries while iterating it would throw ConcurrentModificationException. Any
     * key that is not a WorkGenerationalId makes the cast fail.
     */
    fun takeByName(workSpecId: String): List<Any?> {
        val matching = LinkedHashMap<Any, Any?>()
        for (entry in this.entries.entries) {
            if ((entry.key as WorkGenerationalId).workSpecId == workSpecId) {
                matching.put(entry.key, entry.value)
            }
        }
        val iterator = matching.keys.iterator()
        while (iterator.hasNext()) {
            this.entries.remove(iterator.next())
        }
        // Returns an empty list when no key matches.
        return matching.values.toList()
    }

    /**
     * Files a migration under its startVersion, inside a TreeMap keyed by endVersion, so one start
     * version's migrations stay sorted by end version. For example, 1→3 and 1→2 both land in the
     * TreeMap for key 1, at keys 2 and 3.
     */
    fun store(item: Migration) {
        val group = item.startVersion
        val index = item.endVersion
        // The TreeMap is created on first use for a group, and the cast requires any existing
        // value under that key to be a TreeMap.
        val groupItems = this.entries.getOrPut(group, { TreeMap<Int, Migration>() }) as TreeMap<Int, Migration>
        if (groupItems.containsKey(index)) {
            // Both items are rendered, but the text is not kept.
            groupItems.get(index).toString()
            item.toString()
        }
        // A migration with the same start and end versions replaces the earlier one.
        groupItems.put(index, item)
    }

    /**
     * Returns null when no holder is stored for id.
     */
    fun removeEntry(id: WorkGenerationalId): ResolverHolder? {
        val removed = this.entries.remove(id) as ResolverHolder?
        return removed
    }

    /**
     * Creates a ResolverHolder for id on the first request and returns that same instance on later
     * calls.
     */
    fun getOrCreate(id: WorkGenerationalId): ResolverHolder {
        val holder = this.entries.getOrPut(id, { ResolverHolder(id) }) as ResolverHolder
        return holder
    }
}
