/*
 * Wraps another serial descriptor so it reports nullable and gets a "?" suffix on its name, so
 * "Foo" becomes "Foo?" and wrapping that again gives "Foo??". The name and entry set are computed
 * once at construction, and element queries go straight to the delegate.
 */
package app.core

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** Descriptor wrapper that reports itself as nullable and appends "?" to the name; everything else delegates. */
@OptIn(SealedSerializationApi::class)
class NullableDescriptor(@JvmField val delegate: SerialDescriptor) : SerialDescriptor, EntrySetProvider {
    @JvmField val name: String = delegate.serialName + "?"
    /**
     * Computed once from the delegate and returned unchanged by getEntries.
     */
    @JvmField val supertypes: Set<String> = BoundsChecker.collectSupertypes(delegate)

    override val serialName: String get() = name
    override fun getEntries(): Set<String> = supertypes
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override val isInline: Boolean get() = delegate.isInline
    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override val isNullable: Boolean get() = true
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override val kind: SerialKind get() = delegate.kind
    override val elementsCount: Int get() = delegate.elementsCount
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    /**
     * Two wrappers are equal when their delegates are, but this side never reports equality with a
     * bare descriptor, even its own delegate.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is NullableDescriptor && delegate == other.delegate)
    override val annotations: List<Annotation> get() = delegate.annotations
    /**
     * Equal delegates give equal hashes, which matches equals, and the factor of 31 usually makes
     * it differ from the delegate's own hash.
     */
    override fun hashCode(): Int = delegate.hashCode() * 31
    override fun toString(): String = delegate.toString() + "?"
}
