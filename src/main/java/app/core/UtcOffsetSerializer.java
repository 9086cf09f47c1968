/*
 * kotlinx serializer that writes UtcOffset values as primitive strings. It serializes with
 * toString and deserializes by parsing the string with a formatter chosen by which preset
 * converter is found.
 */
package app.core;

import kotlinx.datetime.UtcOffset;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import java.time.format.DateTimeFormatter;

public final class UtcOffsetSerializer implements Serializer2 {
    public static final UtcOffsetSerializer INSTANCE = new UtcOffsetSerializer();
    /**
     * Serial name used by the primitive descriptor that getDescriptor returns.
     */
    public static final PrimitiveSerialDescriptor descriptor = BaseAdapter2.primitiveDescriptor("kotlinx.datetime.UtcOffset");

    @Override
    public final Object deserialize(PrimitiveReader primitiveReader) {
        UtcOffset.Companion xcdCurrency = UtcOffset.Companion;
        String readString = primitiveReader.readString();
        LazyValue2 lazyValue2 = Presets.PRESET_15;
        ZoneProvider zoneOffsetConverter = (ZoneOffsetConverter) lazyValue2.getValue();
        xcdCurrency.getClass();
        readString.getClass();
        zoneOffsetConverter.getClass();
        // The converter is compared by reference against PRESET_15, then PRESET_16, then
        // PRESET_17. These select FORMAT_18, FORMAT_19 and FORMAT_20 in turn; any other converter
        // parses the string itself.
        return zoneOffsetConverter == ((ZoneOffsetConverter) lazyValue2.getValue()) ? ZoneOffsetParser.parseOffset(readString, (DateTimeFormatter) ZoneOffsetParser.FORMAT_18.getValue()) : zoneOffsetConverter == ((ZoneOffsetConverter) Presets.PRESET_16.getValue()) ? ZoneOffsetParser.parseOffset(readString, (DateTimeFormatter) ZoneOffsetParser.FORMAT_19.getValue()) : zoneOffsetConverter == ((ZoneOffsetConverter) Presets.PRESET_17.getValue()) ? ZoneOffsetParser.parseOffset(readString, (DateTimeFormatter) ZoneOffsetParser.FORMAT_20.getValue()) : zoneOffsetConverter.parse(readString);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UtcOffset zoneOffsetWrapper = (UtcOffset) obj;
        zoneOffsetWrapper.getClass();
        // The written string is whatever UtcOffset.toString returns, with no formatter applied.
        encoder.encodeString(zoneOffsetWrapper.toString());
    }
}
