/*
 * Implements NodeIndex over the unknown fields of protobuf-lite messages. It creates instances
 * from a stored default, computes and caches the wire size of unknown fields, and compares and
 * hashes messages by those fields alone. Merging is left to FieldMerger with this schema's parser.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSchema implements NodeIndex {
    public final MessageOrBuilder defaultInstance;
    public final UnknownFieldSetParser messageInfo;
    public final MessageSchemaSource schemaSource;

    public ProtoSchema(UnknownFieldSetParser unknownFieldSetParser, MessageSchemaSource messageSchemaSource, MessageOrBuilder messageOrBuilder) {
        this.messageInfo = unknownFieldSetParser;
        // A null schema source fails here with NullPointerException, at construction rather than
        // on later use.
        messageSchemaSource.getClass();
        this.schemaSource = messageSchemaSource;
        this.defaultInstance = messageOrBuilder;
    }

    @Override // app.core.NodeIndex
    public final boolean contains(Object obj) {
        this.schemaSource.getClass();
        StringUtils.throwUnsupported(obj);
        throw null;
    }

    @Override // app.core.NodeIndex
    public final GeneratedMessageLite first() {
        MessageOrBuilder defaultInstance = this.defaultInstance;
        // A GeneratedMessageLite default yields a fresh mutable instance, not a copy of the
        // default.
        if (defaultInstance instanceof GeneratedMessageLite) {
            return ((GeneratedMessageLite) defaultInstance).newMutableInstance();
        }
        GeneratedMessageLite generatedMessage = (GeneratedMessageLite) defaultInstance;
        generatedMessage.getClass();
        return ((GeneratedMessage_Builder) generatedMessage.dynamicMethod(DynamicMethodType.NEW_BUILDER)).build();
    }

    @Override // app.core.NodeIndex
    public final int indexOf(GeneratedMessageLite generatedMessage) {
        this.messageInfo.getClass();
        // The size is cached in memoizedSize, where -1 means not yet computed, so later calls
        // return it without the loop.
        UnknownFieldSet unknownFields = generatedMessage.unknownFields;
        int memoizedSize = unknownFields.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            int tag = unknownFields.tags[index];
            ByteString byteString = (ByteString) unknownFields.values[index];
            // Each entry is sized as a group: start and end tags for field 1, a field 2 varint
            // holding the field number, and field 3 holding the bytes. For tag 8, tag >>> 3 is 1,
            // a one-byte varint, so the header is 1 + 1 + 2 = 4 bytes plus the length-prefixed
            // bytes.
            int groupTagsSize = WireSizes.computeTagSize(1) * 2;
            int headerSize = (WireSizes.computeVarintSize(tag >>> 3) + WireSizes.computeTagSize(2)) + groupTagsSize;
            size += WireSizes.computeBytesSize(3, byteString) + headerSize;
        }
        unknownFields.memoizedSize = size;
        return size;
    }

    @Override // app.core.NodeIndex
    public final boolean isEqual(GeneratedMessageLite generatedMessage, GeneratedMessageLite generatedMessage2) {
        this.messageInfo.getClass();
        // Only unknown fields are compared, so messages that differ in other state can still count
        // as equal here.
        if (!generatedMessage.unknownFields.equals(generatedMessage2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // app.core.NodeIndex
    public final void put(Object obj, Object obj2) {
        FieldMerger.mergeUnknownFields(this.messageInfo, obj, obj2);
    }

    @Override // app.core.NodeIndex
    public final int hashOf(GeneratedMessageLite generatedMessage) {
        this.messageInfo.getClass();
        // Hashing matches isEqual by using only the unknown fields.
        return generatedMessage.unknownFields.hashCode();
    }

    @Override // app.core.NodeIndex
    public final void remove(Object obj) {
        this.messageInfo.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessageLite) obj).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        this.schemaSource.getClass();
        StringUtils.throwUnsupported(obj);
        throw null;
    }

    @Override // app.core.NodeIndex
    public final void writeTo(Object obj, BaseHandler baseHandler) {
        this.schemaSource.getClass();
        StringUtils.throwUnsupported(obj);
        throw null;
    }

    @Override // app.core.NodeIndex
    public final void write(Object obj, ParseContext parseContext, ExtensionRegistryHolder2 extensionRegistryHolder2) {
        this.messageInfo.getClass();
        UnknownFieldSetParser.getMutableUnknownFields(obj);
        this.schemaSource.getClass();
        obj.getClass();
        throw new ClassCastException();
    }
}
