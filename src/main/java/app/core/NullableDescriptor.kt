package app.core

/** Descriptor wrapper that reports itself as nullable and appends "?" to the name; everything else delegates. */
class NullableDescriptor(@JvmField val delegate: ElementDescriptor) : ElementDescriptor, EntrySetProvider {
    /**
     * The name is fixed at construction, so "Foo" becomes "Foo?" even if the delegate later
     * reports differently.
     */
    @JvmField val name: String = delegate.getSerialName() + "?"
    @JvmField val supertypes: Set<String> = BoundsChecker.collectSupertypes(delegate)

    override fun getSerialName(): String = name
    override fun getEntries(): Set<String> = supertypes
    override fun getElementDescriptor(index: Int): ElementDescriptor = delegate.getElementDescriptor(index)
    override fun isInline(): Boolean = delegate.isInline()
    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override fun isNullable(): Boolean = true
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override fun getKind(): DescriptorKind = delegate.getKind()
    override fun getElementsCount(): Int = delegate.getElementsCount()
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    /**
     * The wrapper is never equal to its bare delegate, only to another wrapper around an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is NullableDescriptor && delegate == other.delegate)
    override fun getAnnotations(): List<Annotation> = delegate.getAnnotations()
    /**
     * Scaling by 31 keeps equal wrappers hashing alike and usually differs from the delegate's own
     * hash.
     */
    override fun hashCode(): Int = delegate.hashCode() * 31
    override fun toString(): String = delegate.toString() + "?"
}
