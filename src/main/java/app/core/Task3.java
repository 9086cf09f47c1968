/*
 * Runnable with two modes set by the constructor used. Kind 0 looks up a capture config id from
 * request metadata and reports it, with the stored id, to a result listener. Kind 1 passes the id
 * and payload to the asset loader's callback.
 */
package app.core;

import androidx.camera.camera2.pipe.RequestMetadata;

public final class Task3 implements Runnable {
    public final int id;
    public final int kind;
    public final Object target;
    public final Object payload;

    public Task3(ResultListener4 target, CaptureDispatcher dispatcher, RequestMetadata payload, int id) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final void run() {
        // kind decides how target and payload are cast, so they must come from the constructor
        // that set that kind.
        switch (this.kind) {
            case 0:
                int captureId = CaptureDispatcher.getCaptureConfigId((RequestMetadata) this.payload);
                ((ResultListener4) this.target).onEventD(captureId, this.id);
                break;
            default:
                Callback2 cb = ((AssetFileLoader) this.target).callback;
                cb.dispatchEvent(this.id, this.payload);
                break;
        }
    }

    public Task3(AssetFileLoader target, int id, Object payload) {
        this.kind = 1;
        this.target = target;
        this.id = id;
        this.payload = payload;
    }
}
