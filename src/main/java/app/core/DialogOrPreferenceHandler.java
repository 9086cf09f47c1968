/*
 * An Android Handler with two modes, chosen by constructor. In mode 0 it dispatches dialog button
 * clicks and dismissals. In mode 1 it binds a preference fragment's screen to its list view. In
 * mode 0, target must hold a WeakReference to the dialog before button messages arrive; in mode 1,
 * target is the fragment.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import java.lang.ref.WeakReference;

public final class DialogOrPreferenceHandler extends Handler {
    public final int kind;
    /**
     * Holds a WeakReference to a DialogInterface in mode 0, or the PreferenceFragmentCompat in
     * mode 1.
     */
    public Object target;

    /**
     * Mode 0 binds to the calling thread's Looper, and target stays null until it is assigned.
     */
    public DialogOrPreferenceHandler() {
        this.kind = 0;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int what = message.what;
                // The values -1, -2 and -3 are the dialog button ids, and obj must then be the
                // click listener, called with the dialog and that id. For what 1, obj is the
                // dialog to dismiss; any other code is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                return;
            default:
                // Mode 1 reacts only to what 1.
                if (message.what == 1) {
                    PreferenceFragmentCompat baseFragment = (PreferenceFragmentCompat) this.target;
                    PreferenceGroup preferenceScreen = baseFragment.getPreferenceManager().getPreferenceScreen();
                    // With no preference screen yet the message is dropped. Otherwise the adapter
                    // is bound before the screen is attached.
                    if (preferenceScreen != null) {
                        baseFragment.getListView().setAdapter(new PreferenceGroupAdapter(preferenceScreen));
                        preferenceScreen.onAttached();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 runs its messages on the given looper.
     */
    public DialogOrPreferenceHandler(PreferenceFragmentCompat baseFragment, Looper looper) {
        super(looper);
        this.kind = 1;
        this.target = baseFragment;
    }
}
