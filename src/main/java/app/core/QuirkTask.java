/*
 * One Function0 that builds a different object for each kind: a camera's quirk list, a capture
 * pipeline from its provider, or a polymorphic serial descriptor. Each call builds the object
 * again, and nothing is cached here.
 */
package app.core;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Lambdas of several libraries merged into one Function0, chosen by kind; written from their
 * callers, with only the kinds that built files create. Kind 5: the quirks of LazyHolder2
 * (camera-camera2's CameraQuirks), the list the served CameraQuirks builds for that camera. Kind 7:
 * the capture pipeline of TorchStateManager (camera-camera2's CapturePipelineTorchCorrection), from
 * its provider. Kind 25: the descriptor of the PolymorphicSerializer copy, as kotlinx-serialization's
 * PolymorphicSerializer builds it.
 */
public final class QuirkTask implements Function0 {
    public final int kind;
    public final Object owner;

    public QuirkTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 5, 7 and 25 throw NoWhenBranchMatchedException.
        switch (this.kind) {
            case 5: {
                LazyHolder2 holder = (LazyHolder2) this.owner;
                // CameraQuirks assembles quirks from the holder's repository and source.
                // getAll(Quirk.class) matches every quirk, since all of them implement Quirk, and
                // the result is copied into an ArrayList before it is wrapped.
                Quirks quirks = new androidx.camera.camera2.compat.quirk.CameraQuirks(holder.repository, holder.source).getQuirks();
                return new ComponentList(new ArrayList(quirks.getAll(Quirk.class)));
            }
            case 7:
                // Asks the provider for its current pipeline on every call.
                return ((TorchStateManager) this.owner).controller.get();
            case 25: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.owner;
                // The descriptor has two elements, a string type and a contextual value named
                // after the base class: for a base class Shape, the value's name is
                // kotlinx.serialization.Polymorphic<Shape>.
                SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], (ClassSerialDescriptorBuilder builder) -> {
                            // The false and emptyList arguments make both elements required, and
                            // neither carries annotations of its own.
                            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(),
                                    CollectionsKt.emptyList(), false);
                            builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                                            + serializer.getBaseClass().getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE,
                                            new SerialDescriptor[0], (ClassSerialDescriptorBuilder inner) -> Unit.INSTANCE),
                                    CollectionsKt.emptyList(), false);
                            builder.setAnnotations(serializer.descriptorCache);
                            return Unit.INSTANCE;
                        });
                // withContext ties the descriptor to the base class, so a serializers module can
                // look up the subclasses registered for it.
                return ContextAwareKt.withContext(descriptor, serializer.getBaseClass());
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
