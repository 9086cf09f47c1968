/*
 * Holds a protobuf default message instance together with the parser obtained from it.
 */
package app.core;

import com.google.common.base.Preconditions;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public final class ProtoParserHolder {
    public static final ThreadLocal CACHE = new ThreadLocal();
    public final MessageLite defaultInstance;
    public final Parser parser;

    public ProtoParserHolder(MessageLite messageLite) {
        // A null message fails here with NullPointerException before its parser is requested.
        Preconditions.checkNotNull(messageLite, "defaultInstance cannot be null");
        this.defaultInstance = messageLite;
        this.parser = messageLite.getParserForType();
    }
}
