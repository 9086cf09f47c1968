/*
 * Exception for a required field missing from a type with a serial name; it keeps the missing
 * field names and that serial name.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MissingFieldException extends InvalidArgumentException2 {
    public final List missingFields;
    public final String serialName;

    public MissingFieldException(String missingFieldName, String serialName) {
        // The short form builds the message from the field name and serial name, sets no cause and
        // records a one-element list of missing fields.
        this(StringUtils.buildMessage("Field '", missingFieldName, "' is required for type with serial name '", serialName, "', but it was missing"), null, CollectionsKt.listOf(missingFieldName), serialName);
    }

    public MissingFieldException(String message, MissingFieldException missingFieldException, List missingFields, String serialName) {
        super(message, missingFieldException);
        this.missingFields = missingFields;
        this.serialName = serialName;
    }
}
