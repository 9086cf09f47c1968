/*
 * Declares the reads of a kotlinx.serialization-style decoder: primitives, strings, null checks,
 * structure entry and element indices. readWith runs a serializer against the reader itself.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract interface PrimitiveReader {
	public default Object readWith(KSerializer serializer2) {
		// getClass makes a null serializer fail with NullPointerException.
		serializer2.getClass();
		// The cast means an implementation must also implement Decoder, or this throws
		// ClassCastException.
		return serializer2.deserialize((Decoder) this);
	}
	public abstract CompositeDecoder beginStructure(SerialDescriptor serialDescriptor);
	public abstract boolean isNotNull();
	public abstract long readLong();
	public abstract float readFloat();
	public abstract int readInt();
	public abstract char readChar();
	public abstract double readDouble();
	public abstract PrimitiveReader withDescriptor(SerialDescriptor serialDescriptor);
	public abstract int decodeElementIndex(SerialDescriptor serialDescriptor);
	public abstract String readString();
	public abstract byte readByte();
	public abstract short readShort();
	public abstract boolean readBoolean();
}
