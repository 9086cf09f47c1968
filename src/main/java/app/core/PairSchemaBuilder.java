package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds a two-element descriptor from two serializers. Type 0 names the elements key and value;
 * any other type names them first and second.
 */
public final class PairSchemaBuilder implements Function1 {

    public final int type;
    public final KSerializerBase firstSerializer;
    public final KSerializerBase secondSerializer;

    public PairSchemaBuilder(KSerializerBase kSerializerBase, KSerializerBase kSerializerBase2, int i) {
        this.type = i;
        this.firstSerializer = kSerializerBase;
        this.secondSerializer = kSerializerBase2;
    }

    /**
     * Element order matters: the first serializer is always registered before the second, each
     * with EmptyItems.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        KSerializerBase kSerializerBase = this.secondSerializer;
        KSerializerBase kSerializerBase2 = this.firstSerializer;
        switch (i) {
            case 0:
                NamedRegistry buildSerialDescriptor = (NamedRegistry) obj;
                ElementDescriptor descriptor = kSerializerBase2.getDescriptor();
                EmptyItems emptyItems = EmptyItems.INSTANCE;
                buildSerialDescriptor.register("key", descriptor, emptyItems);
                buildSerialDescriptor.register("value", kSerializerBase.getDescriptor(), emptyItems);
                return Unit.INSTANCE;
            default:
                NamedRegistry buildSerialDescriptor2 = (NamedRegistry) obj;
                ElementDescriptor descriptor2 = kSerializerBase2.getDescriptor();
                EmptyItems emptyItems2 = EmptyItems.INSTANCE;
                buildSerialDescriptor2.register("first", descriptor2, emptyItems2);
                buildSerialDescriptor2.register("second", kSerializerBase.getDescriptor(), emptyItems2);
                return Unit.INSTANCE;
        }
    }
}
