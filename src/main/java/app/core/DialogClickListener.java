/*
 * Handles a dialog button with an action code fixed at construction: 0 opens SettingsActivity, 1
 * finishes the owner's activity, and any other code refreshes the owner.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valdanex.cashreader.setting.SettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppComponent owner;

    public DialogClickListener(AppComponent appComponent, int i) {
        this.action = i;
        this.owner = appComponent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // With no context available, the click is ignored rather than building an Intent
                // that could not be started.
                Context context = this.owner.getContext();
                if (context != null) {
                    this.owner.startActivity(new Intent(context, SettingsActivity.class));
                    return;
                }
                return;
            case 1:
                // With no activity, there is nothing to finish and the click does nothing.
                Activity activity = this.owner.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Every code other than 0 and 1 lands here; for example, 2 calls refresh.
            default:
                this.owner.refresh();
                return;
        }
    }
}
