/*
 * Recognizes the serial descriptors of Kotlin's unsigned types. The set holds the UInt, ULong,
 * UByte and UShort serializer descriptors, and isSupported matches against it.
 */
package app.core;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SupportedTypes {

    public static final Set SUPPORTED_TYPES;

    static {
        // Touching each unsigned type's companion initializes those classes before their
        // serializer descriptors are read.
        kotlin.UInt.Companion.getClass();
        kotlin.ULong.Companion.getClass();
        kotlin.UByte.Companion.getClass();
        kotlin.UShort.Companion.getClass();
        SUPPORTED_TYPES = kotlin.collections.SetsKt.setOf(new SerialDescriptor[]{kotlinx.serialization.internal.UIntSerializer.INSTANCE.getDescriptor(), kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor(), kotlinx.serialization.internal.UByteSerializer.INSTANCE.getDescriptor(), kotlinx.serialization.internal.UShortSerializer.INSTANCE.getDescriptor()});
    }

    public static final boolean isSupported(SerialDescriptor serialDescriptor) {
        // A null descriptor throws here.
        serialDescriptor.getClass();
        // The descriptor must be inline and also be one of the four listed.
        return serialDescriptor.isInline() && SUPPORTED_TYPES.contains(serialDescriptor);
    }
}
