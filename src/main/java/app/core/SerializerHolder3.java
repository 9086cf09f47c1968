/*
 * Returns the kotlinx-datetime YearMonth serializer from that type's companion.
 */
package app.core;

import kotlinx.datetime.YearMonth;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return YearMonth.Companion.serializer();
    }
}
