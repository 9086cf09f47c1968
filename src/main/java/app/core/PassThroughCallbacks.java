/*
 * A concrete CallbackBase that adds nothing, passing its source and callback straight to the base
 * constructor.
 */
package app.core;

public final class PassThroughCallbacks extends CallbackBase {

    public PassThroughCallbacks(CallbackSource source, MediaSourceHelper callback) {
        super(source, callback);
    }
}
