package app.core

import kotlin.jvm.internal.Intrinsics

class ProtoMessageDescriptor(
    @JvmField val name: String,
    @JvmField val kind: StringDecoder,
    @JvmField val flags: Int,
    list: List<*>,
    registry: NamedRegistry
) : SerialDescriptor, EntrySetProvider {
    @JvmField val annotations: List<*>
    @JvmField val elementNames: HashSet<String>
    /**
     * indexByName maps each name to its position in names.
     */
    @JvmField val names: Array<String>
    @JvmField val subDescriptors: Array<SerialDescriptor>
    @JvmField val subAnnotations: Array<List<*>>
    @JvmField val repeated: BooleanArray
    @JvmField val indexByName: Map<String, Int>
    @JvmField val nestedTypes: Array<SerialDescriptor>
    @JvmField val hashLazy: LazyValue

    init {
        annotations = registry.values
        val nameList = registry.names
        elementNames = nameList.toHashSet()
        names = nameList.toTypedArray<String>()
        subDescriptors = DescriptorArrays.compact(registry.elements)
        subAnnotations = registry.children.toTypedArray<List<*>>()
        val boolArray = BooleanArray(registry.flags.size)
        for (i in registry.flags.indices) {
            // Each flag must be a Boolean; any other value fails here with a ClassCastException.
            boolArray[i] = registry.flags[i] as Boolean
        }
        repeated = boolArray

        indexByName = PairMaps.toMap(
            names.withIndex().map { indexedValue ->
                Pair(indexedValue.value, indexedValue.index)
            }
        )

        nestedTypes = DescriptorArrays.compact(list)

        // The hash is computed on first use and then reused by hashCode.
        hashLazy = LazyValue(HashCodeInitializer(0, this), null, 2, null)
    }

    override fun getEntries(): Set<String> = elementNames

    override fun getSubDescriptor(i: Int): SerialDescriptor = subDescriptors[i]

    override fun getElementName(i: Int): String = names[i]

    override fun getName(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ProtoMessageDescriptor) {
            val descriptor = other as SerialDescriptor
            if (name != descriptor.getName()) return false
            val same = other
            // Nested types are compared element by element, not by array identity.
            if (!nestedTypes.contentEquals<SerialDescriptor>(same.nestedTypes)) return false

            val count = descriptor.getFlags()
            if (flags != count) return false
            // flags serves as the element count: both descriptors must hold at least that many
            // sub-descriptors, and only their names and kinds are compared.
            val n = flags
            for (i in 0 until n) {
                if (!Intrinsics.areEqual(subDescriptors[i].getName(), descriptor.getSubDescriptor(i).getName())) return false
                if (!Intrinsics.areEqual(subDescriptors[i].getKind(), descriptor.getSubDescriptor(i).getKind())) return false
            }
            return true
        }
        return false
    }

    override fun getAnnotations(): List<*> = annotations

    override fun getElementAnnotations(i: Int): List<*> = subAnnotations[i]

    override fun hashCode(): Int = (hashLazy.value as Number).toInt()

    override fun indexOfName(s: String): Int {
        val integer = indexByName[s]
        // An unknown name gives -3 rather than throwing.
        return integer ?: -3
    }

    override fun getKind(): StringDecoder = kind

    override fun getFlags(): Int = flags

    override fun isRepeated(i: Int): Boolean = repeated[i]

    override fun toString(): String = CloseableHelper.describe(this)
}
