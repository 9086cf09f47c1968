/*
 * Fills in the elements of a sealed-class serial descriptor and serves as the builder function for
 * its construction. Mode 0 registers a type element and a value element. The value element's own
 * descriptor is built by a second instance in mode 1, and that mode registers one element per
 * subclass serializer. Both modes return Unit.
 */
package app.core;

import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SerialDescriptorBuilder implements Function1 {

    public final int mode;
    public final SealedClassDescriptor descriptor;

    public SerialDescriptorBuilder(SealedClassDescriptor descriptor, int modeInput) {
        this.mode = modeInput;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        SealedClassDescriptor descriptor = this.descriptor;
        NamedRegistry m = (NamedRegistry) obj;
        // Any mode other than 0 takes the default branch.
        switch (mode) {
            case 0:
                // Elements of the sealed descriptor: the type name and the actual value.
                ActivityOptionsBase.ensureRegistered(CoreSerializers.defaultSerializer);
                SerializerDescriptorImpl typeDescriptor = StringSerializer.INSTANCE.getDescriptor();
                EmptyList noAnnotations = EmptyList.INSTANCE;
                // The type element uses the plain string descriptor, so the subclass name is
                // written as a string.
                m.register("type", typeDescriptor, noAnnotations);
                {
                    // The nested serial name wraps the base serializer's name; for example, a base
                    // named Shape gives kotlinx.serialization.Sealed<Shape>. It is built with no
                    // type parameters.
                    m.register("value",
                            Delay.buildDescriptor("kotlinx.serialization.Sealed<" + descriptor.baseSerializer.getSerialName() + ">", SerialKinds.valueKind,
                                    new SerialDescriptor[0],
                                    new SerialDescriptorBuilder(descriptor, 1)),
                            noAnnotations);
                }
                // Copies the sealed descriptor's annotations onto the builder after both elements
                // are registered.
                m.values = descriptor.annotations;
                return Unit.INSTANCE;

            default:
                // One element per registered subclass serializer.
                for (Map.Entry entry : (Set<Map.Entry>) descriptor.subclassSerializers.entrySet()) {
                    // Map keys become element names, and each entry adds its serializer's
                    // descriptor with no annotations, in the map's iteration order.
                    m.register((String) ((Map.Entry) entry).getKey(),
                            ((Serializer2) ((Map.Entry) entry).getValue()).getDescriptor(),
                            EmptyList.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
