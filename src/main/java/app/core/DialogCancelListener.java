/*
 * Relays a dialog cancel to the DialogFragment passed in, calling its onCancel with the fragment's
 * current dialog, not the DialogInterface it received.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Forwards dialog cancellation to the owning fragment.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.DialogFragment dialogFragment;

    public DialogCancelListener(androidx.fragment.app.DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        final Dialog dialog = dialogFragment.getDialog();
        // If the fragment holds no dialog any more, the cancel is dropped.
        if (dialog != null)
            dialogFragment.onCancel(dialog);
    }
}
