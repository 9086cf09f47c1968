/*
 * Static helpers: a fresh mutable HashSet, and two identical wrappers around
 * kotlinx.serialization's hash code for generated descriptors. Equal descriptors get equal hashes
 * whichever wrapper is called.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * Helpers merged from several libraries (a new, empty hash set; kotlinx.serialization's descriptor
 * hash code), written from their callers.
 */
public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static Set createSet() {
        // Each call returns a new empty set, so callers never share one.
        return new HashSet();
    }

    /** kotlinx.serialization: a generated descriptor's hash code (name, type parameters, elements). */
    public static int closeQuietly(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }

    /**
     * Same computation as closeQuietly; despite the name it creates nothing.
     */
    public static int createDescriptors(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
