/*
 * Holds one fixed key and value pair. It compares, hashes and prints by that key and value, and
 * refuses any change to the value.
 */
package app.core

import kotlin.jvm.internal.markers.KMappedMarker

class ReadOnlyEntry(override val key: Any?, override val value: Any?) : MutableMap.MutableEntry<Any?, Any?>, KMappedMarker {
    /**
     * Only another ReadOnlyEntry can be equal, even when a different entry type holds the same key
     * and value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReadOnlyEntry) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        } else {
            return true
        }
    }

    /**
     * Computes key hash times 31 plus value hash, with null counted as 0; for example, hashes 2
     * and 5 give 67.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result *= 31
        result += value?.hashCode() ?: 0
        return result
    }

    override fun setValue(value: Any?): Any? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun toString(): String {
        return "MapEntry(key=${key}, value=${value})"
    }
}
