/*
 * Companion that returns the shared MonthsFieldDescriptor instance as the serializer for its type.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class TypeCompanion {
    public final KSerializer serializer() {
        return MonthsFieldDescriptor.INSTANCE;
    }
}
