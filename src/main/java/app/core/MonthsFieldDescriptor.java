/*
 * Serializes DateTimeUnit.MonthBased as a structure with one int element, at index 0, holding the
 * month count. The descriptor is taken lazily from the library's MonthBasedDateTimeUnitSerializer
 * and shared by serialize and deserialize, so writing and reading use the same shape. Decoding
 * loops over element indexes until the decoder reports the end. It rejects any index other than 0
 * and fails if the months element never appeared.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MonthsFieldDescriptor implements KSerializer {
    public static final MonthsFieldDescriptor INSTANCE = new MonthsFieldDescriptor();
    /**
     * PUBLICATION mode lets several threads compute the descriptor at once, but all of them then
     * see the first value stored.
     */
    public static final kotlin.Lazy DESCRIPTOR = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MonthBasedDateTimeUnitSerializer.INSTANCE::getDescriptor);

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder primitiveReader) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder valueReader = primitiveReader.beginStructure(descriptor);
        boolean found = false;
        int months = 0;
        while (true) {
            MonthsFieldDescriptor instance = INSTANCE;
            int readCount = valueReader.decodeElementIndex(instance.getDescriptor());
            // -1 is CompositeDecoder's DECODE_DONE signal, meaning no more elements follow.
            if (readCount == -1) {
                break;
            }
            if (readCount != 0) {
                throw new UnknownFieldException(readCount);
            }
            // A repeated months element overwrites the earlier one, so the last value read wins.
            months = valueReader.decodeIntElement(instance.getDescriptor(), 0);
            found = true;
        }
        Unit unit = Unit.INSTANCE;
        valueReader.endStructure(descriptor);
        // This check runs after endStructure, so the structure is closed before the exception is
        // thrown. An empty structure ends here.
        if (!found) {
            throw new MissingFieldException("months", getDescriptor().getSerialName());
        }
        return new DateTimeUnit.MonthBased(months);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) DESCRIPTOR.getValue();
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // Any value that is not MonthBased fails this cast with a ClassCastException.
        DateTimeUnit.MonthBased span = (DateTimeUnit.MonthBased) obj;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        SerialDescriptor fieldDescriptor = INSTANCE.getDescriptor();
        int months = span.getMonths();
        CompositeEncoder structureEncoder = (CompositeEncoder) writer;
        structureEncoder.encodeIntElement(fieldDescriptor, 0, months);
        structureEncoder.endStructure(descriptor);
    }
}
