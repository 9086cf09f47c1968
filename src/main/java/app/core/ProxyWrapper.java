/*
 * Protobuf lite builder that starts from the given default message instance.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyWrapper extends GeneratedMessageLite.Builder {
    public ProxyWrapper(GeneratedMessageLite p  ) {
        super(p);
    }
}
