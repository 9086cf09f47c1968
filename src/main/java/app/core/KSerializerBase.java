/*
 * Contract for a serializer: decode a value, expose its descriptor, and encode a value.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface KSerializerBase {

   Object deserialize(Decoder decoder);

   SerialDescriptor getDescriptor();

   void serialize(Encoder encoder, Object value);
}
