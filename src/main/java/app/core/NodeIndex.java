package app.core;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Write and membership methods take nodes as Object. First, index and equality methods work on
 * GeneratedMessageLite.
 */
public interface NodeIndex {

    void put(Object node, Object result);

    void writeTo(Object node, BaseHandler stream) throws IOException;

    void remove(Object node);

    boolean contains(Object node);

    GeneratedMessageLite first();

    int indexOf(GeneratedMessageLite node);

    int lastIndexOf(GeneratedMessageLite node);

    boolean isEqual(GeneratedMessageLite first, GeneratedMessageLite second);

    void write(Object node, ParseContext context, ExtensionRegistryHolder2 holder) throws IOException;
}
