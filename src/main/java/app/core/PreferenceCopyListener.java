/*
 * Offers a copy action for a Preference's summary. Building the context menu adds a single item
 * titled with the summary. Clicking that item puts the summary on the clipboard as plain text and
 * shows a confirmation toast.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.valdanex.cashreader.R;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override // android.view.View.OnCreateContextMenuListener
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        CharSequence text = this.preference.getSummary();
        // The menu stays empty unless copying is enabled and the summary is non-empty.
        if (this.preference.isCopyingEnabled() && !TextUtils.isEmpty(text)) {
            contextMenu.setHeaderTitle(text);
            // Group, id and order are all 0. Since this listener is attached here to this item
            // alone, onMenuItemClick does not check which item was clicked.
            contextMenu.add(0, 0, 0, R.string.copy).setOnMenuItemClickListener(this);
        }
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.preference.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        // The summary is read again at click time, so the copied text is its value then, not the
        // menu header.
        CharSequence text = this.preference.getSummary();
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Preference", text));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.preference_copied, text), 0).show();
        return true;
    }
}
