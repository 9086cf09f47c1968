/*
 * Polymorphic serializer for a given base class. Its descriptor is built on the first
 * getDescriptor call by a QuirkTask with case 25 that holds this serializer, and toString names
 * the base class.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final EmptyList descriptorCache;
    public final ClassReference baseClass;
    public final Lazy descriptor;

    public PolymorphicSerializer(ClassReference baseClass) {
        this.baseClass = baseClass;
        this.descriptorCache = EmptyList.INSTANCE;
        // PUBLICATION mode lets several threads run the initializer at the same time, but only the
        // first stored value is kept and returned to every caller.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new QuirkTask(25, this));
    }

    @Override
    public final ClassReference getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
