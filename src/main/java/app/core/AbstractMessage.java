/*
 * Base type for messages that compute their encoded size and write themselves out.
 */
package app.core;

import java.io.IOException;

public abstract class AbstractMessage {
    protected int memoizedHashCode;

    public abstract int computeSize(NodeIndex nodeIndex);

    public abstract void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
