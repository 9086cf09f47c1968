/*
 * Singleton polymorphic serializer for kotlinx-datetime's DateTimeUnit that delegates its
 * descriptor and subclass lookups to DateTimeUnitSerializer.INSTANCE, fetched through a lazy
 * holder on first use.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public final class LazyMetadataHolder extends AbstractPolymorphicSerializer {

    // Static stuff.

    public static final LazyMetadataHolder INSTANCE = new LazyMetadataHolder();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is kept and seen by all callers.
     */
    public static final kotlin.Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> DateTimeUnitSerializer.INSTANCE);

    // Overridden.

    public final KClass getBaseClass() {
        // Declares DateTimeUnit as the base type that polymorphic lookups resolve against.
        return Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
    }
    public final SerialDescriptor getDescriptor() {
        return ((AbstractPolymorphicSerializer) LazyMetadataHolder.serviceLazy.getValue()).getDescriptor();
    }
    public final DeserializationStrategy findPolymorphicSerializerOrNull(CompositeDecoder b0, String s) {
        return ((AbstractPolymorphicSerializer) LazyMetadataHolder.serviceLazy.getValue()).findPolymorphicSerializerOrNull(b0, s);
    }
    public final SerializationStrategy findPolymorphicSerializerOrNull(Encoder encoder0, Object object) {
        DateTimeUnit metadata = (DateTimeUnit) object;
        // The getClass call throws NullPointerException for a null value before the delegate is
        // consulted.
        metadata.getClass();
        return ((AbstractPolymorphicSerializer) LazyMetadataHolder.serviceLazy.getValue()).findPolymorphicSerializerOrNull(encoder0, metadata);
    }
}
