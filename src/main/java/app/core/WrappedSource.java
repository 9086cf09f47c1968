/*
 * Protobuf builder that starts from the message instance passed to its constructor.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedSource extends GeneratedMessageLite.Builder {
    public WrappedSource(GeneratedMessageLite source) {
        super(source);
    }
}
