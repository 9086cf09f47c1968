/*
 * Supplies a descriptor's hash code on demand. invoke ignores kind and always casts owner to
 * ProtoMessageDescriptor, then passes it and its nested types to kotlinx-serialization's
 * hashCodeImpl, so the result follows the descriptor's contents rather than its identity.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * Lazy initializers for descriptors' hash codes, written from their callers; kind 0: a
 * ProtoMessageDescriptor's (kotlinx's hashCodeImpl over its nested types).
 */
public final class HashCodeInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public HashCodeInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ProtoMessageDescriptor descriptor = (ProtoMessageDescriptor) this.owner;
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, descriptor.nestedTypes);
    }
}
