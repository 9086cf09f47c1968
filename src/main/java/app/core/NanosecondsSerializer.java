/*
 * Serializes DateTimeUnit.TimeBased as a structure holding one long element at index 0, its
 * nanosecond count, and reuses the descriptor of TimeBasedDateTimeUnitSerializer. deserialize
 * reads elements until the decoder reports that none remain, then builds the unit. serialize
 * writes that single element.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NanosecondsSerializer implements KSerializerBase {
    public static final NanosecondsSerializer INSTANCE;
    /**
     * Resolved on first use in PUBLICATION mode, so concurrent first calls may each compute the
     * descriptor, but all of them see the first value published.
     */
    public static final kotlin.Lazy descriptor$delegate;

    @Override  // app.core.KSerializerBase
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        long nanos = 0L;
        int found = 0;
        // A repeated index 0 overwrites nanos, so the last value wins.
        while (true) {
            NanosecondsSerializer serializer = NanosecondsSerializer.INSTANCE;
            int index = structure.decodeElementIndex(serializer.getDescriptor());
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                break;
            }
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            nanos = structure.decodeLongElement(serializer.getDescriptor(), 0);
            found = 1;
        }
        Unit unit = Unit.INSTANCE;
        structure.endStructure(descriptor);
        // The field is required. For example, an empty structure ends with found still 0 and
        // throws MissingFieldException naming nanoseconds and the descriptor's serial name.
        if (found == 0) {
            throw new MissingFieldException("nanoseconds", this.getDescriptor().getSerialName());
        }
        // Example: element 0 decoded as 1000000 yields a time-based unit of one millisecond.
        return new DateTimeUnit.TimeBased(nanos);
    }

    static {
        INSTANCE = new NanosecondsSerializer();
        descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TimeBasedDateTimeUnitSerializer.INSTANCE::getDescriptor);
    }

    @Override  // app.core.KSerializerBase
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)NanosecondsSerializer.descriptor$delegate.getValue();
    }

    @Override  // app.core.KSerializerBase
    public final void serialize(Encoder encoder, Object item) {
        DateTimeUnit.TimeBased value = (DateTimeUnit.TimeBased)item;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        // Writes getNanoseconds() at index 0, the same slot deserialize reads, so a round trip
        // keeps the value.
        writer.encodeLongElement(NanosecondsSerializer.INSTANCE.getDescriptor(), 0, value.getNanoseconds());
        writer.endStructure(descriptor);
    }
}
