/*
 * Converts LicenseError to and from a two-element structure: message at index 0 as a string, and
 * errorCode at index 1 using the serializer held in LicenseError.$childSerializers[1]. The
 * descriptor is built once in the static initializer and shared by every call. deserialize reads
 * elements in whatever order the decoder yields them until index -1, recording which were seen in
 * a bit mask passed to the LicenseError constructor. serialize delegates field writing to
 * LicenseError.write between beginStructure and endStructure.
 */
package app.core;

import kotlinx.serialization.internal.StringSerializer;

import com.valdanex.cashreader.sdk.license.LicenseError;

public final class LicenseErrorSerializer implements Serializer {
   public static final LicenseErrorSerializer INSTANCE = new LicenseErrorSerializer();
   private static final SerialDescriptor descriptor;

   static {
      SerialDescriptorBuilder2 builder = new SerialDescriptorBuilder2("com.valdanex.cashreader.sdk.license.LicenseError", INSTANCE, 2);
      builder.addElement("message", true);
      builder.addElement("errorCode", true);
      descriptor = builder;
   }

   @Override
   public final Serializer2[] childSerializers() {
      ValueHolder3[] serializers = LicenseError.$childSerializers;
      // Order must match the descriptor's element indices, with the string serializer first.
      return new Serializer2[]{StringSerializer.INSTANCE, (Serializer2) serializers[1].getValue()};
   }

   @Override
   public final Object deserialize(PrimitiveReader decoder) {
      SerialDescriptor descriptor = LicenseErrorSerializer.descriptor;
      ValueReader reader = decoder.readStructure(descriptor);
      ValueHolder3[] serializers = LicenseError.$childSerializers;
      String message = null;
      ErrorCodeInfo errorCode = null;
      int reading = 1;
      // Bit 1 marks message and bit 2 errorCode; input carrying only errorCode yields 2, both
      // yields 3, neither yields 0.
      int presentMask = 0;

      while (reading != 0) {
         int index = reader.readCount(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than -1, 0 or 1 aborts with UnknownFieldException, since the
                  // descriptor declares only two elements.
                  throw new UnknownFieldException(index);
               }

               errorCode = (ErrorCodeInfo) reader.readObject(descriptor, 1, (Serializer2) serializers[1].getValue(), errorCode);
               presentMask |= 2;
            } else {
               message = reader.readText(descriptor, 0);
               presentMask |= 1;
            }
         } else {
            reading = 0;
         }
      }

      reader.skipValue(descriptor);
      return new LicenseError(presentMask, message, errorCode);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LicenseError error = (LicenseError) value;
      SerialDescriptor descriptor = LicenseErrorSerializer.descriptor;
      EncodingWriter writer = encoder.beginStructure(descriptor);
      LicenseError.write(error, writer, descriptor);
      writer.endStructure(descriptor);
   }
}
