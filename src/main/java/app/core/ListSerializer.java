/*
 * Serializes a JsonArray as a list of JSON elements and reports the descriptor of the library's
 * JsonArraySerializer. Decoding requires a JSON decoder and reads every element through a
 * CollectionAdapter built on JsonElementSerializer. It then wraps the resulting list in a
 * JsonArray. Encoding opens a list structure described by an ArrayListClassDesc and writes each
 * element at its index with the same element serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListSerializer implements KSerializerBase {

   public static final ListSerializer INSTANCE;
   public static final SerialDescriptor descriptor;

   static {
      ListSerializer serializer = new ListSerializer();
      INSTANCE = serializer;
      descriptor = JsonArraySerializer.INSTANCE.getDescriptor();
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // asJsonDecoder throws when the decoder is not a JSON decoder, so this serializer can only
      // read from JSON.
      JsonElementSerializersKt.asJsonDecoder(decoder);
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      Object elements = (new CollectionAdapter(elementSerializer, 0)).deserialize(decoder);
      return new JsonArray((List)elements);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      int index = 0;
      Collection collection = (JsonArray)value;
      collection.getClass();
      // Likewise rejects any encoder that is not a JSON encoder before anything is written.
      JsonElementSerializersKt.asJsonEncoder(encoder);
      KSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      SerialDescriptor elementDescriptor = elementSerializer.getDescriptor();
      // The list descriptor wraps the element descriptor; requireNonNull throws
      // NullPointerException if that descriptor is null.
      ArrayListClassDesc listDescriptor = new ArrayListClassDesc(Objects.requireNonNull(elementDescriptor));
      int size = collection.size();
      CompositeEncoder composite = encoder.beginStructure(listDescriptor);

      // The loop is bounded by the size read beforehand, so exactly that many elements come from
      // the iterator. An empty array still opens and closes the structure.
      for(Iterator iterator = collection.iterator(); index < size; ++index) {
         Object element = iterator.next();
         composite.encodeSerializableElement(listDescriptor, index, elementSerializer, element);
      }

      composite.endStructure(listDescriptor);
   }
}
