/*
 * Serial descriptor for an enum type whose kind is fixed to ENUM. Its elements come from a lazily
 * built array, and equality, hashing and text form are derived from the serial name and the
 * element names.
 */
package app.core

internal class EnumClassDescriptor(
    name: String,
    size: Int,
) : SerialDescriptorBuilder2(name, null, size) {
    override val kind: EnumKind = EnumKind.ENUM
    val members = lazy(EnumElementDescriptors(size, name, this))

    override fun getElement(index: Int): SerialDescriptor = (members.value as Array<SerialDescriptor>)[index]

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SerialDescriptor -> false
        other.kind !== EnumKind.ENUM -> false
        serialName != other.serialName -> false
        else -> elementsOf(this) == elementsOf(other)
    }

    /**
     * Example: names "A" and "B" give hash(serialName)*31 + ((31+hash("A"))*31+hash("B")); a null
     * name counts as 0.
     */
    override fun hashCode(): Int =
        serialName.hashCode() * 31 + ElementNamesIterator(this).asSequence().fold(1) { acc, child -> acc * 31 + ((child as String?)?.hashCode() ?: 0) }

    override fun toString(): String =
        MultiplexIterable(2, this).joinToString(prefix = "$serialName(", postfix = ")", separator = ", ")
}
