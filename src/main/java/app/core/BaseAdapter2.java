/*
 * Static constants and pass-throughs. They hold the markers of kotlinx coroutines' job state
 * machine, unwrap job states, and build kotlinx serialization descriptors. The descriptor helpers
 * create either a general descriptor from a name, kind and type parameters or a string-kind
 * primitive descriptor.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Helpers merged from several libraries (kotlinx coroutines' job states, kotlinx serialization's
 * descriptor builders), written from their callers.
 */
public final class BaseAdapter2 {
    /** The marker a finishing state's exception holder takes once sealed (JobSupport's SEALED). */
    public static final Symbol SEALED = new Symbol("SEALED");

    /** What a job's completing step returns while it waits for its children. */
    public static final Object WAITING_STATE = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    /** The same state, as an undispatched start reads it: the result is still pending. */
    public static final Object UNDEFINED = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private BaseAdapter2() {
    }

    /** A job's state as its value: an incomplete state's box is taken off. */
    public static Object box(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /**
     * Same as box: a boxed incomplete state is unwrapped, and any other state comes back as it is.
     */
    public static Object resultOf(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /**
     * builder adds elements and annotations; the library rejects a blank name and
     * StructureKind.CLASS as the kind.
     */
    public static SerialDescriptor buildDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, builder);
    }

    /** A descriptor with no elements of its own. */
    public static SerialDescriptor buildClassSerialDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters) {
        // The same name and kind rules apply here, and the empty builder adds no elements.
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, builder -> Unit.INSTANCE);
    }

    /** The descriptor of a value written as one string. */
    public static PrimitiveSerialDescriptor createDescriptor(String name) {
        // The library rejects a blank name and a name already taken by a built-in primitive such
        // as kotlin.String.
        return (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor(name, PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Identical to createDescriptor.
     */
    public static PrimitiveSerialDescriptor primitiveDescriptor(String name) {
        return (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor(name, PrimitiveKind.STRING.INSTANCE);
    }
}
