/*
 * Listens for content changes on a Handler tied to the constructing thread's Looper. While the
 * owner is active, it requeries the owner's cursor and stores the result back on the owner.
 */
package app.core;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final ClearListener owner;

    public CursorObserver(ClearListener clearListener) {
        super(new Handler());
        this.owner = clearListener;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        // Returning true means changes this process makes itself also trigger a requery.
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        CursorState cursorState = this.owner;
        if (cursorState.active) {
            Cursor cursor = cursorState.cursor;
            // A missing or closed cursor is left alone, and the previous requeryResult stays.
            if (cursor == null || cursor.isClosed()) {
                return;
            }
            cursorState.requeryResult = cursorState.cursor.requery();
        }
    }
}
