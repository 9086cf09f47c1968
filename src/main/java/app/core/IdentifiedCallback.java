/*
 * Pairs an int id with a no-argument callback, both fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class IdentifiedCallback {
    public final Function0 callback;
    public final int id;

    public IdentifiedCallback(int id, Function0 callback) {
        this.id = id;
        this.callback = callback;
    }
}
