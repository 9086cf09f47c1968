/*
 * Decoder-side interface for kotlinx.serialization in which callers read each element by
 * descriptor and index. It offers typed readers for primitives and text, and object readers that
 * take a deserializer and a previous value. It also provides a root serializers module, an element
 * count per descriptor, and a way to skip a value.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface ValueReader {

    SerializersModule readRoot();

    /**
     * Returns a PrimitiveReader for reading a value at the given descriptor and index.
     */
    PrimitiveReader readNode(ArrayTypeDescriptor desc, int idx);

    String readText(SerialDescriptor desc, int idx);

    double readDouble(ArrayTypeDescriptor desc, int idx);

    void skipValue(SerialDescriptor desc);

    short readShort(ArrayTypeDescriptor desc, int idx);

    boolean readFlag(ArrayTypeDescriptor desc, int idx);

    long readLong(SerialDescriptor desc, int idx);

    int readInt(SerialDescriptor desc, int idx);

    Object readObject(SerialDescriptor desc, int idx, KSerializer deserializer, Object previousValue);

    int readCount(SerialDescriptor desc);

    char readChar(ArrayTypeDescriptor desc, int idx);

    Object readStaticObject(SerialDescriptor desc, int idx, KSerializer deserializer, Object previousValue);

    byte readByte(ArrayTypeDescriptor desc, int idx);

    float readFloat(SerialDescriptor desc, int idx);

}
