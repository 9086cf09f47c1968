/*
 * Serializes byte arrays on top of ArraySerializerBase, with ByteSerializer as the element
 * serializer and one shared instance. Writing emits, for each of the first size bytes, the element
 * index and then the byte. Reading collects bytes into a ByteBuffer2 builder, which is either
 * fresh or seeded from an existing array by toBuilder. collectionSize reports an array's length,
 * and empty yields a zero-length array.
 */
package app.core;

public final class ByteArraySerializer extends ArraySerializerBase {
   public static final ByteArraySerializer instance;

   static {
      // The getClass call throws NullPointerException if EmptyHolder3.INSTANCE is null, and it
      // makes sure that class is initialized before the shared instance is built.
      EmptyHolder3.INSTANCE.getClass();
      instance = new ByteArraySerializer(ByteSerializer.INSTANCE);
   }

   @Override
   public final void readElement(ValueReader reader, int index, Object builder) {
      ByteBuffer2 buffer = (ByteBuffer2)builder;
      buffer.getClass();
      byte value = reader.readByte(this.descriptor, index);
      // PositionHolder.increment runs on the buffer before the store; the byte then lands at the
      // current count and count grows by one, so bytes stay in read order.
      PositionHolder.increment(buffer);
      buffer.buffer[buffer.count++] = value;
   }

   @Override
   public final int collectionSize(Object array) {
      byte[] bytes = (byte[])array;
      bytes.getClass();
      return bytes.length;
   }

   @Override
   public final void writeContent(EncodingWriter writer, Object array, int size) {
      byte[] bytes = (byte[])array;
      writer.getClass();
      bytes.getClass();

      // Only indices below size are written, and size is taken as given, so a size above the array
      // length raises ArrayIndexOutOfBoundsException.
      for(int i = 0; i < size; ++i) {
         byte value = bytes[i];
         Encoder encoder = (Encoder)writer;
         encoder.encodeElement(this.descriptor, i);
         encoder.encodeByte(value);
      }

   }

   @Override
   public final Object empty() {
      return new byte[0];
   }

   @Override
   public final Object toBuilder(Object array) {
      byte[] bytes = (byte[])array;
      bytes.getClass();
      // The builder starts on the passed array itself, not a copy, with count equal to its length
      // (a 4-byte array gives count 4); ensureCapacity(10) is then called on it.
      ByteBuffer2 buffer = new ByteBuffer2();
      buffer.buffer = bytes;
      buffer.count = bytes.length;
      buffer.ensureCapacity(10);
      return buffer;
   }

   public ByteArraySerializer(Serializer2 elementSerializer) {
      super(elementSerializer);
   }
}
