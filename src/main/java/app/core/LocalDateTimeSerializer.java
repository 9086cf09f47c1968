/*
 * Converts date-time values to and from their string form for serialization, wrapping java.time
 * parsing and turning parse failures into InvalidArgumentException.
 */
package app.core;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

/**
 * Serializer for LocalDateTime values, written as their string form.
 */
public final class LocalDateTimeSerializer implements KSerializer {

    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

    /**
     * The descriptor names the type kotlinx.datetime.LocalDateTime.
     */
    public static final PrimitiveSerialDescriptor descriptor = BaseAdapter2.createDescriptor("kotlinx.datetime.LocalDateTime");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        DateTimeCompanion companion = DateTime.Companion;
        String text = decoder.readString();
        DateTimeFormat format = Formats.INSTANCE;
        // These getClass() calls only force a NullPointerException on null.
        companion.getClass();
        text.getClass();
        format.getClass();
        try {
            String input = text.toString();
            input.getClass();
            // The text is adjusted by prepareForParse before java.time parses it in ISO local
            // date-time form; the result is wrapped in a DateTime.
            LocalDateTime time = LocalDateTime.parse(StringDecoder.prepareForParse(12, input));
            return new DateTime(time);
        } catch (DateTimeParseException e) {
            // The parse exception becomes the cause, so callers see a single exception type for
            // bad input.
            throw new InvalidArgumentException(e);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DateTime dateTime = (DateTime) obj;
        dateTime.getClass();
        // Writes the DateTime's toString() text as the encoded value.
        encoder.encode(dateTime.toString());
    }

}
