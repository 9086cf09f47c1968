/*
 * Lazy supplier that reads from a SerialDescriptorBuilder2. Kind 0 returns the serializer's
 * descriptor, or ArrayFormatter.DEFAULT when there is none. Kind 1 validates an empty list when a
 * serializer exists and returns null otherwise. Other kinds build descriptors from the lazily
 * computed array.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier4 implements Function0 {
    public final int kind;
    public final SerialDescriptorBuilder2 owner;

    public ValueSupplier4(SerialDescriptorBuilder2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SerialDescriptorBuilder2 owner = this.owner;
        switch (kind) {
            case 0:
                Serializer serializer = owner.serializer;
                return serializer != null ? serializer.getDescriptor() : ArrayFormatter.DEFAULT;
            case 1:
                return BoundsChecker.validate(owner.serializer != null ? new ArrayList(0) : null);
            default:
                // getValue computes descriptorLazy if it has not been computed yet, and its value
                // must be a SerialDescriptor array for the cast.
                return CloseableUtil.createDescriptors(owner, (SerialDescriptor[]) owner.descriptorLazy.getValue());
        }
    }
}
