/*
 * Function that fills a kotlinx.serialization class descriptor with two elements, each described
 * by one of the two stored serializers. The type value picks the element names: 0 gives "key" and
 * "value", and any other value gives "first" and "second". The constructor's first serializer
 * always describes the first element and its second describes the second. Both elements get no
 * annotations and are marked not optional.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairSchemaBuilder implements Function1 {

    public final int type;
    public final KSerializerBase firstSerializer;
    public final KSerializerBase secondSerializer;

    public PairSchemaBuilder(KSerializerBase kSerializerBase, KSerializerBase kSerializerBase2, int i) {
        this.type = i;
        this.firstSerializer = kSerializerBase;
        this.secondSerializer = kSerializerBase2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // The locals are crossed over: kSerializerBase holds the second serializer and
        // kSerializerBase2 the first. As a result, "key" and "first" use firstSerializer.
        KSerializerBase kSerializerBase = this.secondSerializer;
        KSerializerBase kSerializerBase2 = this.firstSerializer;
        switch (i) {
            case 0:
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                SerialDescriptor descriptor = kSerializerBase2.getDescriptor();
                // One empty annotation list is shared by both elements of the branch.
                List emptyItems = CollectionsKt.emptyList();
                buildSerialDescriptor.element("key", descriptor, emptyItems, false);
                buildSerialDescriptor.element("value", kSerializerBase.getDescriptor(), emptyItems, false);
                return Unit.INSTANCE;
            default:
                ClassSerialDescriptorBuilder buildSerialDescriptor2 = (ClassSerialDescriptorBuilder) obj;
                SerialDescriptor descriptor2 = kSerializerBase2.getDescriptor();
                List emptyItems2 = CollectionsKt.emptyList();
                buildSerialDescriptor2.element("first", descriptor2, emptyItems2, false);
                buildSerialDescriptor2.element("second", kSerializerBase.getDescriptor(), emptyItems2, false);
                return Unit.INSTANCE;
        }
    }
}
