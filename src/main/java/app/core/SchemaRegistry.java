/*
 * Caches one message schema per class. schemaFor first checks the concurrent map, and on a miss
 * builds a schema from the class's ProtoInfo. The build picks lite or full runtime parts depending
 * on whether the class is a LiteMessage. It makes a ProtoSchema when flag value 2 is set in the
 * info, and a MessageSchemas schema otherwise; in that second case proto3 messages get no
 * extension handler. Two concurrent first calls may both build a schema, but putIfAbsent keeps the
 * first one stored, and both callers return it.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public final FactoryChain factory = new FactoryChain(0);
    public static final SchemaRegistry instance = new SchemaRegistry();

    public final ConcurrentHashMap<Class<?>, NodeIndex> schemas = new ConcurrentHashMap<>();

    public final NodeIndex schemaFor(Class<?> messageType) {
        // A null class fails here, and the error is labelled "messageType".
        Bytes.checkNotNull(messageType, "messageType");
        NodeIndex existingSchema = schemas.get(messageType);
        if (existingSchema != null) {
            return existingSchema;
        }
        return createSchema(messageType);
    }

    private NodeIndex createSchema(Class<?> messageType) {
        NodeIndex newlyCreatedSchema;
        boolean useLiteRuntimeMessage = LiteMessage.class.isAssignableFrom(messageType);

        if (!useLiteRuntimeMessage) {
            // A non-lite class has to extend BASE_CLASS when that class is present; otherwise the
            // build fails with an argument error.
            if (SchemaSources.BASE_CLASS != null && !SchemaSources.BASE_CLASS.isAssignableFrom(messageType)) {
                Preconditions2.requireArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }

        // The factory's delegate is cast to ProtoInfoFactory to look up the class's ProtoInfo.
        ProtoInfo messageInfo = ((ProtoInfoFactory) factory.delegate).infoFor(messageType);
        // When flag value 2 is set, the ProtoSchema wraps only the info's own schema together with
        // an extension handler.
        if ((messageInfo.flags & 2) == 2) {
            if (useLiteRuntimeMessage) {
                newlyCreatedSchema = new ProtoSchema(
                        SchemaSources.GENERATED_PARSER,
                        ExtensionHandlers.LITE,
                        messageInfo.schema);
            } else {
                ExtensionHandler fullExtensionSchema = ExtensionHandlers.FULL;
                // A full-runtime class in this branch requires ExtensionHandlers.FULL, and fails
                // with an illegal-state error when it is null.
                if (fullExtensionSchema != null) {
                    newlyCreatedSchema = new ProtoSchema(
                            SchemaSources.LITE_PARSER,
                            fullExtensionSchema,
                            messageInfo.schema);
                } else {
                    Preconditions2.failIllegalStateMessage("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            }
        } else {
            if (useLiteRuntimeMessage) {
                newlyCreatedSchema = MessageSchemas.newSchema(
                        messageInfo,
                        MessageInfoFactories.LITE,
                        ObjectMarshallers.LITE,
                        SchemaSources.GENERATED_PARSER,
                        messageInfo.getSyntax() == Syntax.PROTO3 ? null : ExtensionHandlers.LITE,
                        SchemaTypes.LITE);
            } else {
                ExtensionHandler extensionSchema;
                // Full proto3 messages need no extension handler, so they build even when FULL is
                // null; proto2 messages fail in that case.
                if (messageInfo.getSyntax() == Syntax.PROTO3) {
                    extensionSchema = null;
                } else {
                    extensionSchema = ExtensionHandlers.FULL;
                    if (extensionSchema == null) {
                        Preconditions2.failIllegalStateMessage("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                }
                newlyCreatedSchema = MessageSchemas.newSchema(
                        messageInfo,
                        MessageInfoFactories.FULL,
                        ObjectMarshallers.FULL,
                        SchemaSources.LITE_PARSER,
                        extensionSchema,
                        SchemaTypes.FULL);
            }
        }

        // If another thread stored a schema first, that stored schema is returned, and the one
        // built here is discarded.
        NodeIndex existingValue = schemas.putIfAbsent(messageType, newlyCreatedSchema);
        return existingValue != null ? existingValue : newlyCreatedSchema;
    }
}
