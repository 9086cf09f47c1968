/*
 * Builds a saved-state Bundle. getExtras copies any preset extras, then adds one nested Bundle for
 * each entry of the OrderedStore that lazyState returns, keyed by that entry's key, and clears the
 * dirty flag. lazyState wraps a QuirkTask built from the settings provider. globalFlags is only
 * stored.
 */
package app.core;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

public final class BundleProvider implements ExtrasProvider {
    public boolean dirty;
    public Bundle extras;
    public final JsonStack globalFlags;
    public final LazyValue2 lazyState;

    public BundleProvider(JsonStack globalFlags, SettingsProvider settingsProvider) {
        this.globalFlags = globalFlags;
        this.lazyState = new LazyValue2(new QuirkTask(27, settingsProvider), null, 2, null);
    }

    @Override
    public final Bundle getExtras() {
        Bundle bundleOf = FlowBuffers.bundleOf(new Pair[0]);
        Bundle bundle2 = this.extras;
        if (bundle2 != null) {
            bundleOf.putAll(bundle2);
        }
        // Each registered entry adds its own saved state under its key.
        Iterator it = ((OrderedStore) this.lazyState.getValue()).entries.entrySet().iterator();
        // Entries are added after putAll, so an entry key that matches a preset extras key
        // replaces that value.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            bundleOf.putBundle(str, ((StoreEntry) entry.getValue()).savedStateProvider().getExtras());
        }
        this.dirty = false;
        return bundleOf;
    }
}
