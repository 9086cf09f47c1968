/*
 * Records a list dialog choice: the clicked index and the positive button go into the owning
 * ListChoiceDialog, then the dialog is dismissed.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogOnClickListener implements DialogInterface.OnClickListener {
    public DialogOnClickListener(ListChoiceDialog owner) {
        this.owner = owner;
    }

    public final ListChoiceDialog owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ListChoiceDialog this$0 = this.owner;
        this$0.clickedIndex = which;
        // -1 is DialogInterface.BUTTON_POSITIVE
        this$0.clickedButton = -1;
        dialog.dismiss();
    }
}
