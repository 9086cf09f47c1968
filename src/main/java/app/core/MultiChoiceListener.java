/*
 * Keeps a ChoiceDialogState's selected set in step with checkbox clicks in a multi-choice dialog.
 * Each item is stored by its string form, and the changed flag latches once any click alters the
 * set.
 */
package app.core;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ChoiceDialogState dialogState;

    public MultiChoiceListener(ChoiceDialogState choiceDialogState) {
        this.dialogState = choiceDialogState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ChoiceDialogState choiceDialogState = this.dialogState;
        HashSet hashSet = choiceDialogState.selectedItems;
        boolean z2 = choiceDialogState.changed;
        if (z) {
            // Set add returns false for an item already present, so the OR keeps changed true once
            // any click has altered the set. Unchecking an item not in the set also leaves the
            // flag as it was.
            choiceDialogState.changed = hashSet.add(choiceDialogState.items[i].toString()) | z2;
        } else {
            choiceDialogState.changed = hashSet.remove(choiceDialogState.items[i].toString()) | z2;
        }
    }
}
