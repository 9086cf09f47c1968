/*
 * Forwards a dialog's dismiss event to the DialogFragment that owns it.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener
  implements DialogInterface.OnDismissListener {

    public final androidx.fragment.app.DialogFragment fragment;

    public DialogDismissListener(androidx.fragment.app.DialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.fragment.app.DialogFragment owner = this.fragment;
        Dialog dialog = owner.getDialog();
        // getDialog() may return null. The fragment is notified only when it still holds a dialog,
        // and it receives that dialog rather than the interface passed in.
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
