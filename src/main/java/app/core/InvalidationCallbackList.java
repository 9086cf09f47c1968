package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService self) {
        super();
        this.service = self;
    }

    /**
     * When a client's process dies, its Integer cookie is removed from the service's client names. The cast
     * fails for any other callback type.
     */
    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        ((IMultiInstanceInvalidationCallback) callback).getClass();
        cookie.getClass();
        this.service.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
