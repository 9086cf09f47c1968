/*
 * Lifecycle observer for one result key. On ON_START it registers the restorer and creator under
 * the key, then delivers a pending value and a result saved in restored state, removing each so it
 * is delivered once. ON_STOP drops the registration, and ON_DESTROY unregisters the key entirely.
 */
package app.core;

import android.os.Bundle;

import java.util.HashMap;

public final class SavedStateObserver implements ResultListener {
  public final SavedStateRegistry registry;
  public final String key;
  public final Restorer restorer;
  public final FlowBuffers creator;

  public SavedStateObserver(SavedStateRegistry registry, String key, Restorer restorer, FlowBuffers creator) {
    this.registry = registry;
    this.key = key;
    this.restorer = restorer;
    this.creator = creator;
  }

  @Override
  public void onResult(LifecycleOwner owner, LifecycleEvent event) {
    if (LifecycleEvent.ON_START.equals(event)) {
      HashMap results = registry.results;
      Bundle restoredState = registry.restoredState;
      HashMap pendingValues = registry.pendingValues;
      results.put(key, new ResultPair(restorer, creator));
      if (pendingValues.containsKey(key)) {
        Object pendingValue = pendingValues.get(key);
        pendingValues.remove(key);
        restorer.restore(pendingValue);
      }
      final ActivityResult entry;
      // A saved result is turned into a value by creator.create, using its data and result code,
      // before reaching the restorer.
      if ((entry = (ActivityResult) restoredState.getParcelable(key)) != null) {
        restoredState.remove(key);
        restorer.restore(creator
            .create(entry.data, entry.resultCode));
      }
      return;
    }
    if (LifecycleEvent.ON_STOP.equals(event)) {
      registry.results.remove(key);
    } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
      registry.unregisterKey(key);
    }
  }
}
