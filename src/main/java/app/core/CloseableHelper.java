/*
 * Exposes kotlinx.serialization's text form for generated descriptors through one static method;
 * the class cannot be instantiated.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * kotlinx.serialization's descriptor text under the name its caller uses, written from that caller.
 * (Where first-commit files extend or hold a CloseableHelper, it is gRPC's ClientCall.Listener.)
 */
public final class CloseableHelper {
    /**
     * Private, so the class is used only through its static method.
     */
    private CloseableHelper() {
    }

    /** A generated descriptor as text: its serial name and its elements with their descriptors. */
    public static String describe(SerialDescriptor descriptor) {
        return PluginGeneratedSerialDescriptorKt.toStringImpl(descriptor);
    }
}
