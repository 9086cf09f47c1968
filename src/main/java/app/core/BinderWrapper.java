/*
 * Returns whatever IBinder was last stored in the public binder field, or null if none was stored.
 */
package app.core;

import android.os.IBinder;

public final class BinderWrapper implements ResultReceiverInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
