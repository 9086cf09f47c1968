/*
 * When the view model is cleared, tears down each loader held in the listener list: it stops the
 * loader's client, detaches its observer, checks that the client's registered listener is that
 * same entry, and resets the client's flags. After that it empties the list.
 */
package app.core;

import com.google.android.gms.auth.api.signin.internal.zbc;

public class ListenerRegistry2 extends ClosingViewModel {
    public static final AdapterFactory defaultLogger = new AdapterFactory(1);
    public final ListenerList listeners = new ListenerList();
    public boolean cleared = false;

    @Override
    public final void onCleared() {
        // Tears down every registered loader, then empties the list.
        ListenerList listeners = this.listeners;
        // The size is read once, so the loop covers only the entries present when clearing starts.
        int size = listeners.size;
        int index = 0;
        while (index < size) {
            LoaderCallbacks loaderCallbacks = (LoaderCallbacks) listeners.valueAt(index);
            zbc client = loaderCallbacks.client;
            client.abstract_();
            client.default_ = true;
            LoaderObserver observer = loaderCallbacks.observer;
            if (observer != null) {
                loaderCallbacks.removeObserver(observer);
            }
            LoaderCallbacks registered = client.else_;
            if (registered != null) {
                // The client's registered listener must be this exact entry, compared by identity.
                // A different listener goes to the illegal-argument branch and a null one to the
                // illegal-state branch, and either path stops before the list is emptied.
                if (registered == loaderCallbacks) {
                    client.else_ = null;
                    if (observer != null) {
                        boolean delivered = observer.deliveredData;
                    }
                    client.instanceof_ = true;
                    client.abstract_ = false;
                    client.default_ = false;
                    client.package__2 = false;
                    index++;
                    continue;
                }
                ErrorThrower.failIllegalArgumentMessage("Attempting to unregister the wrong listener");
                return;
            }
            ErrorThrower.failIllegalStateMessage("No listener register");
            return;
        }
        // Nulls each used slot so that removed entries are no longer referenced from the backing
        // array, then sets size to zero.
        int count = listeners.size;
        Object[] values = listeners.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        listeners.size = 0;
    }
}
