/*
 * When a menu item is selected and the session has a client, builds an update from the stored key,
 * tag, config and two stream specs, and applies it between beginUpdate and endUpdate. It then
 * dispatches each change staged in the session.
 */
package app.core;

import java.util.HashSet;

public final class SyncFlusher implements MenuItemSelectionListener {
    public final SyncSession session;
    public final String key;
    public final String tag;
    public final ChildConfig source;
    public final StreamSpec onSuccess;
    public final StreamSpec onError;

    public SyncFlusher(SyncSession session, String key, String tag, ChildConfig source, StreamSpec onSuccess, StreamSpec onError) {
	this.session = session;
	this.key = key;
	this.tag = tag;
	this.source = source;
	this.onSuccess = onSuccess;
	this.onError = onError;
    }

    @Override
    public final void onMenuItemSelected(Emitter emitter, Callback callback) {
	SyncSession session = this.session;
	if (session.getClient() != null) {
	    session.beginUpdate();
	    session.applyUpdate(session.buildUpdate(key, tag, source, onSuccess, onError));
	    session.endUpdate();
	    ChangeSet staged = session.changes;
	    ThreadGuard.check();
	    // The items are a HashSet, so dispatch follows hash order, not insertion order.
	    for (Change change : (HashSet<Change>) staged.items)
		staged.dispatch(change);
	}
    }
}
