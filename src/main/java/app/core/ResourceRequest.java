/*
 * An immutable pair of a context and a kind number; the code that receives it decides what the
 * kind means, and this class does nothing with either.
 */
package app.core;

import android.content.Context;

/**
 * Small holders merged under one name, written from their callers: Glide's resource openers
 * (ResourceFetcher switches on kind: 0 to 2 raw streams, 3 file descriptors, 4 drawables through
 * context) and the cache-directory getter that TaggedDelegate builds as kind 7 around a context.
 */
public final class ResourceRequest {
    public final int kind;
    public final Context context;

    public ResourceRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
