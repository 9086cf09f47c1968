/*
 * Serializes double arrays one element at a time through the shared double element serializer.
 * Writing emits each of the first size values after announcing its index. Reading appends each
 * decoded double to a DoubleArrayBuilder by advancing its size. toBuilder starts such a builder
 * from an existing array, so new elements land after the existing ones.
 */
package app.core;

public final class DoubleArrayCodec extends PrimitiveArraySerializer {

   public static final DoubleArrayCodec INSTANCE;


   static {
      DoubleCompanion companion = DoubleCompanion.INSTANCE;
      companion.getClass();
      DoubleArrayCodec codec = new DoubleArrayCodec(DoubleSerializer.INSTANCE);
      INSTANCE = codec;
   }

   public DoubleArrayCodec(KSerializerBase elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builderObject) {
      DoubleArrayBuilder builder = (DoubleArrayBuilder)builderObject;
      builder.getClass();
      double value = decoder.readDouble(this.descriptor, index);
      PositionHolder.increment(builder);
      double[] buffer = builder.buffer;
      int size = builder.size;
      // The value goes into the slot at the old size, then size grows by one: with size 3 it lands
      // in buffer[3] and size becomes 4.
      builder.size = size + 1;
      buffer[size] = value;
   }

   @Override
   public final int sizeOf(Object array) {
      double[] values = (double[])array;
      values.getClass();
      return values.length;
   }

   @Override
   public final void writeContent(CompositeEncoder composite, Object array, int size) {
      double[] values = (double[])array;
      composite.getClass();
      values.getClass();
      int index = 0;

      // Only indices below size are written, even if the array is longer; an empty array or size 0
      // writes no elements.
      for(Encoder encoder = (Encoder)composite; index < size; ++index) {
         double value = values[index];
         encoder.encodeElement(this.descriptor, index);
         encoder.encodeDouble(value);
      }

   }

   @Override
   public final Object empty() {
      double[] values = new double[0];
      return values;
   }

   @Override
   public final Object toBuilder(Object array) {
      double[] values = (double[])array;
      values.getClass();
      DoubleArrayBuilder builder = new DoubleArrayBuilder();
      // At this step the builder holds the passed array itself, not a copy, with size equal to its
      // length; ensureCapacity(10) runs before any element is appended.
      builder.buffer = values;
      int length = values.length;
      builder.size = length;
      builder.ensureCapacity(10);
      return builder;
   }
}
