package app.core;

import java.io.IOException;

/**
 * Write and membership methods take nodes as Object. First, index and equality methods work on
 * GeneratedMessage.
 */
public interface NodeIndex {

    void put(Object node, Object result);

    void writeTo(Object node, BaseHandler stream) throws IOException;

    void remove(Object node);

    boolean contains(Object node);

    GeneratedMessage first();

    int indexOf(GeneratedMessage node);

    int lastIndexOf(GeneratedMessage node);

    boolean isEqual(GeneratedMessage first, GeneratedMessage second);

    void write(Object node, ParseContext context, ExtensionRegistryHolder2 holder) throws IOException;
}
