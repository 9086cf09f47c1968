/*
 * Holds a context with a ready flag whose writes are visible across threads.
 */
package app.core;

import android.content.Context;

public final class ContextState {
    public final Context context;
    public volatile boolean ready = false;

    public ContextState(Context context) {
        this.context = context;
    }
}
