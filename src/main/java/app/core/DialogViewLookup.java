package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * {@link CoreHelpers} for views of a {@link DialogFragment}, wrapping a {@link DialogHost}.
 * It looks for views under the {@link DialogHost} first when it is attached, otherwise under the fragment's {@link Dialog}.
 */
public final class DialogViewLookup extends CoreHelpers {
    public final DialogFragment fragment;
    public final DialogHost host;

    public DialogViewLookup(DialogFragment dialogFragment, DialogHost dialogHost) {
        this.fragment = dialogFragment;
        this.host = dialogHost;
    }

    @Override
    public final View getChildView(int i) {
        DialogHost dialogHost = this.host;
        // The host wins when attached; the dialog is only a fallback.
        if (dialogHost.isAttached()) {
            return dialogHost.getChildView(i);
        }
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        // Null when the host is detached and no dialog exists yet.
        return null;
    }

    @Override
    public final boolean isAttached() {
        // Also reports true when the fragment's detached flag is set, even if the host is
        // detached.
        return this.host.isAttached() || this.fragment.detached;
    }
}
