/*
 * Presents a string map to kotlinx serialization as a flat run of slots that alternate between key
 * and value. nextElementIndex advances one shared index. getElementName maps a slot to its key,
 * and encodeElement uses the parity of the same index to return either the key as a string element
 * or the map's value for it. The keys are copied once, in the map's key order, when the object is
 * built.
 */
package app.core;

import kotlinx.serialization.json.Json;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * [AttributeSource] over the entries of a [ReadOnlyStringMap].
 * Element 2i is the i'th key and element (2i + 1) is the i'th value.
 */
public final class MapAttributeSource extends AttributeSource {
    public final ReadOnlyStringMap map;
    public final List keys;
    public final int slotCount;
    public int index;

    public MapAttributeSource(Json encoder, ReadOnlyStringMap value) {
        super(encoder, value, null, 12);
        this.map = value;
        this.keys = CollectionsKt.c(value.content.keySet());
        this.slotCount = this.keys.size() * 2;
        // The index starts before slot 0, so the first call to nextElementIndex returns 0.
        this.index = -1;
    }

    @Override // app.core.AttributeSource
    public final ReadOnlyStringMap getMapElement() {
        return this.map;
    }

    @Override // app.core.AttributeSource
    public final SerializableBase getRootElement() {
        return this.map;
    }

    @Override
    public final int nextElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        int i = this.index;
        // With two keys slotCount is 4, so the calls return 0, 1, 2 and 3 and then -1; an empty
        // map returns -1 at once.
        if (i >= this.slotCount - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.index = i2;
        return i2;
    }

    @Override
    public final void beginStructure(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
    }

    @Override
    public final String getElementName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        // Both slots of a pair name the same key; for example, slots 2 and 3 both give
        // keys.get(1).
        return (String) this.keys.get(i / 2);
    }

    @Override
    public final SerializableBase encodeElement(String str) {
        str.getClass();
        // An even index means the key slot; an odd index means the value slot, looked up by the
        // same name.
        return this.index % 2 == 0 ? new StringElement(str, true) : (SerializableBase) MapFactory.get(this.map, str);
    }
}
