/*
 * Converts dates to and from text for kotlinx.serialization: serialize writes toString(), and
 * deserialize reads a string and parses it into a DateValue. Its primitive descriptor is named
 * kotlinx.datetime.LocalDate.
 */
package app.core;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

public final class LocalDateSerializer implements Serializer2 {
    /**
     * Shared stateless singleton.
     */
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        String text = decoder.readString();
        LazyValue2 parserHolder = SharedInstances2.ONE_HOLDER;
        DateParser parser = (DateParser) parserHolder.getValue();
        // the shared default parser is bypassed in favour of java.time
        if (parser == (DateParser) parserHolder.getValue()) {
            try {
                // The text goes through StringDecoder.normalize before java.time parses it in its
                // default ISO year-month-day form.
                LocalDate date = LocalDate.parse(StringDecoder.normalize(6, text));
                return new DateValue(date);
            } catch (DateTimeParseException e) {
                // A parse failure surfaces as InvalidArgumentException, with the java.time error
                // as its cause.
                throw new InvalidArgumentException(e);
            }
        }
        // Reached only when the holder returns a different parser on its second read.
        return (DateValue) parser.parse(text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Writes the value's toString() as a plain string; a null value throws here.
        encoder.encodeString(value.toString());
    }

    static {
        descriptor = BaseAdapter2.createDescriptor("kotlinx.datetime.LocalDate");
    }
}
