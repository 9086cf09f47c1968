/*
 * A list-shaped SerialDescriptor that wraps one element descriptor, source, and reports it for
 * every index. Element names are decimal index strings, and getElementIndex parses such names back
 * into numbers. Equality and hashing combine source with serialName, which concrete subclasses
 * supply. Index checks reject only negative values, because a list has no fixed upper bound.
 */
package app.core

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(SealedSerializationApi::class)
internal abstract class AbstractIndexedList(
    val source: SerialDescriptor,
) : SerialDescriptor {

    override fun equals(other: Any?): Boolean {
        if (this ===
            other
        ) {
            return true
        }
        // Two descriptors match only when both their wrapped element descriptor and their
        // serialName agree.
        return other is AbstractIndexedList && this.source == other.source && this.serialName ==
            other.serialName
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        if (index < 0) {
            throw IllegalArgumentException("Illegal index $index, $serialName expects only non-negative indices")
        }
        return emptyList()
    }

    override fun hashCode(): Int = this.source.hashCode() *
        31 + serialName.hashCode()

    override fun getElementIndex(name: String): Int {
        // A name such as "3" maps back to 3; any non-numeric name is passed with a message to
        // ErrorThrower.requireArgument.
        return name.toIntOrNull() ?: ErrorThrower.requireArgument("$name is not a valid list index")
    }

    override val elementsCount: Int
        get() {
            return 1
        }

    override fun isElementOptional(index: Int): Boolean {
        if (index < 0) {
            throw IllegalArgumentException("Illegal index $index, $serialName expects only non-negative indices")
        }
        return false
    }

    override fun getElementName(index: Int): String {
        return index.toString()
    }

    override val kind: SerialKind
        get() {
            return StructureKind.LIST
        }

    override fun toString(): String = serialName + '(' + this
        .source +
        ')'

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        if (index < 0) {
            throw IllegalArgumentException("Illegal index $index, $serialName expects only non-negative indices")
        }
        return this.source
    }
}
