/*
 * Exposes a string-keyed map of SerializableBase values as a SerializableBase with custom
 * serialization.
 */
package app.core

import kotlinx.serialization.Serializable

// Read-only map view; write operations throw UnsupportedOperationException.
@Serializable(with = ReadOnlyStringMapSerializer::class)
class ReadOnlyStringMap(val delegate: Map<String, SerializableBase>)
    : SerializableBase(), Map<String, SerializableBase> by delegate {

    /**
     * Equality delegates to the wrapped map, so comparing with a plain map holding the same
     * entries gives true.
     */
    override fun equals(other: Any?) = delegate == other
    override fun hashCode() = delegate.hashCode()
    /**
     * Two entries render as "{a:x,b:y}", with no spaces.
     */
    override fun toString() = delegate.entries
        .joinToString(",", "{", "}", transform = { "${it.key}:${it.value}" })
}
