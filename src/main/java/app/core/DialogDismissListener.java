package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener
  implements DialogInterface.OnDismissListener {

    public final BaseDialogFragment fragment;

    public DialogDismissListener(BaseDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Forwards only while the fragment still holds a dialog; otherwise the dismiss is ignored.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment owner = this.fragment;
        Dialog dialog = owner.dialog;
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
