/*
 * Supplies the shared kotlinx-datetime serializer for date-based DateTimeUnit values.
 */
package app.core;

import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return DateBasedDateTimeUnitSerializer.INSTANCE;
    }
}
