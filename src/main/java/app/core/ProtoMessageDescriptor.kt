/*
 * Describes a serialized message type for kotlinx.serialization from a name, a kind, an element
 * count and a NamedRegistry. The registry's annotations, element names, element descriptors,
 * per-element annotations and optional flags are copied into arrays and sets at construction, so
 * every lookup later is a plain index or map read. The hash code is computed lazily once. Equality
 * checks the name, the nested types, the element count and each element's serial name and kind.
 */
package app.core

import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(SealedSerializationApi::class)
class ProtoMessageDescriptor(
    @JvmField val name: String,
    override val kind: SerialKind,
    @JvmField val flags: Int,
    list: List<*>,
    registry: NamedRegistry
) : SerialDescriptor, EntrySetProvider {
    override val annotations: List<Annotation>
    @JvmField val elementNames: HashSet<String>
    /**
     * Element names by position, which the element index i uses; the name-to-position map and the
     * name set are both built from the same list.
     */
    @JvmField val names: Array<String>
    @JvmField val subDescriptors: Array<SerialDescriptor>
    @JvmField val subAnnotations: Array<List<*>>
    @JvmField val repeated: BooleanArray
    @JvmField val indexByName: Map<String, Int>
    @JvmField val nestedTypes: Array<SerialDescriptor>
    @JvmField val hashLazy: Lazy<Any?>

    init {
        annotations = registry.values as List<Annotation>
        val nameList = registry.names as List<String>
        elementNames = nameList.toHashSet()
        names = nameList.toTypedArray<String>()
        subDescriptors = BoundsChecker.validate(registry.elements as List<SerialDescriptor>)
        subAnnotations = (registry.children as List<List<*>>).toTypedArray<List<*>>()
        // Each registry flag is cast to Boolean, so a non-Boolean entry throws ClassCastException
        // during construction.
        val boolArray = BooleanArray(registry.flags.size)
        for (i in registry.flags.indices) {
            boolArray[i] = registry.flags[i] as Boolean
        }
        repeated = boolArray

        // If a name occurs twice, toMap keeps the later position.
        indexByName = names.withIndex().map { indexedValue ->
                Pair(indexedValue.value, indexedValue.index)
            }.toMap()

        nestedTypes = BoundsChecker.validate(list as List<SerialDescriptor>)

        // Computed on first use through HashCodeInitializer and cached afterwards.
        hashLazy = lazy(HashCodeInitializer(0, this))
    }

    override fun getEntries(): Set<String> = elementNames

    override fun getElementDescriptor(i: Int): SerialDescriptor = subDescriptors[i]

    override fun getElementName(i: Int): String = names[i]

    override val serialName: String get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ProtoMessageDescriptor) {
            val descriptor = other as SerialDescriptor
            if (name != descriptor.serialName) return false
            val same = other
            // Nested types must match element by element in order.
            if (!nestedTypes.contentEquals<SerialDescriptor>(same.nestedTypes)) return false

            val count = descriptor.elementsCount
            // The other descriptor's element count is compared with flags, which also serves as
            // this descriptor's elementsCount.
            if (flags != count) return false
            val n = flags
            for (i in 0 until n) {
                // Elements are matched only by their serial name and kind; element names and
                // annotations do not take part.
                if (!Intrinsics.areEqual(subDescriptors[i].serialName, descriptor.getElementDescriptor(i).serialName)) return false
                if (!Intrinsics.areEqual(subDescriptors[i].kind, descriptor.getElementDescriptor(i).kind)) return false
            }
            return true
        }
        return false
    }

    override fun getElementAnnotations(i: Int): List<Annotation> = subAnnotations[i] as List<Annotation>

    override fun hashCode(): Int = (hashLazy.value as Number).toInt()

    override fun getElementIndex(s: String): Int {
        val integer = indexByName[s]
        // A name that is not in the map gives -3.
        return integer ?: -3
    }

    override val elementsCount: Int get() = flags

    /**
     * Reads the registry flag copied for index i; an index outside the range throws.
     */
    override fun isElementOptional(i: Int): Boolean = repeated[i]

    override fun toString(): String = CloseableHelper.describe(this)
}
