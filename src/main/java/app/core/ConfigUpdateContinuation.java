/*
 * Runs once the fetch and activate tasks have finished and returns a failed task when either of
 * them failed. A fetch older than startTimeMillis is handed back to autoFetch for another try.
 * Otherwise each activated key is compared with the fetched config, and any fetched key with no
 * unchanged active match is also counted. When any key changed, one ConfigUpdate naming them is
 * sent to every listener in autoFetch.else_. Each path that does not fail returns a task holding
 * null.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the result of an auto-fetch against the activated config and notifies the listeners
 * of the keys that changed.
 */
public final class ConfigUpdateContinuation implements Continuation<Object, Task<Void>> {

  public final ConfigAutoFetch autoFetch;
  public final Task<ConfigFetchHandler.FetchResponse> fetchTask;
  public final Task<ConfigContainer> activateTask;
  public final long startTimeMillis;
  public final int retryCount;

  public ConfigUpdateContinuation(
      ConfigAutoFetch autoFetch,
      Task<ConfigFetchHandler.FetchResponse> fetchTask,
      Task<ConfigContainer> activateTask,
      long startTimeMillis,
      int retryCount) {
    this.autoFetch = autoFetch;
    this.fetchTask = fetchTask;
    this.activateTask = activateTask;
    this.startTimeMillis = startTimeMillis;
    this.retryCount = retryCount;
  }

  @Override
  public Task<Void> then(Task<Object> task) throws JSONException {
    if (!fetchTask.isSuccessful()) {
      return Tasks.forException(
          new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.", fetchTask.getException()));
    }
    if (!activateTask.isSuccessful()) {
      return Tasks.forException(
          new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch",
              activateTask.getException()));
    }
    ConfigFetchHandler.FetchResponse fetchResponse = fetchTask.getResult();
    ConfigContainer activatedConfigs = activateTask.getResult();
    ConfigContainer fetchedConfigs = fetchResponse.abstract_;
    // The fetch counts as current when its container's protected_ is at least startTimeMillis, so
    // 900 against a start of 1000 is stale. With no container, only a fetchResponse.else_ of 1
    // counts as current.
    boolean isUpToDate = fetchedConfigs != null
        ? fetchedConfigs.protected_ >= startTimeMillis
        : fetchResponse.else_ == 1;
    if (!isUpToDate) {
      // Asks autoFetch to retry with the same start time and retry count, then reports success so
      // this continuation itself does not fail.
      autoFetch.else_(startTimeMillis, retryCount);
      return Tasks.forResult(null);
    }
    // A current response without a container has nothing to compare, so no listener is called.
    if (fetchResponse.abstract_ == null) {
      return Tasks.forResult(null);
    }
    if (activatedConfigs == null) {
      Date defaultFetchTime = ConfigContainer.case_;
      // With no activated config, a container is built from a new Builder(0)'s fields so the
      // comparison below has an active side to read.
      ConfigContainer.Builder builder = new ConfigContainer.Builder(0);
      activatedConfigs = new ConfigContainer(builder.else_, builder.abstract_, builder.default_, builder.instanceof_,
          builder.package__2, builder.protected_);
    }
    ConfigContainer fetched = fetchResponse.abstract_;
    JSONObject activeKeyObjects = activatedConfigs.package__2;
    JSONObject fetchedRaw = fetched.else_;
    JSONObject fetchedConfigsJson = fetched.abstract_;
    JSONObject fetchedKeyObjects = fetched.package__2;
    // Keys of the fetched config that are not matched by an unchanged active key end up here.
    JSONObject addedKeys = ConfigContainer.else_(new JSONObject(fetchedRaw.toString())).abstract_;
    HashMap activeMetadata = activatedConfigs.default_();
    HashMap fetchedMetadata = fetched.default_();
    HashMap activeJsonEntries = activatedConfigs.abstract_();
    HashMap fetchedJsonEntries = fetched.abstract_();
    HashSet<String> changedKeys = new HashSet<>();
    JSONObject activeConfigsJson = activatedConfigs.abstract_;
    // The checks run in order, and the first mismatch marks the key changed and skips the rest. A
    // key changes when it is missing in fetched, has a different value, has a key object on one
    // side only or with different text, has metadata on one side only or unequal, or has a JSON
    // entry on one side only or with different text.
    Iterator<String> keys = activeConfigsJson.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      if (!fetchedConfigsJson.has(key)) {
        changedKeys.add(key);
        continue;
      }
      if (!activeConfigsJson.get(key).equals(fetchedConfigsJson.get(key))) {
        changedKeys.add(key);
        continue;
      }
      if (activeKeyObjects.has(key) && !fetchedKeyObjects.has(key)
          || !activeKeyObjects.has(key) && fetchedKeyObjects.has(key)) {
        changedKeys.add(key);
        continue;
      }
      if (activeKeyObjects.has(key) && fetchedKeyObjects.has(key)
          && !activeKeyObjects.getJSONObject(key).toString().equals(fetchedKeyObjects.getJSONObject(key).toString())) {
        changedKeys.add(key);
        continue;
      }
      if (activeMetadata.containsKey(key) != fetchedMetadata.containsKey(key)) {
        changedKeys.add(key);
        continue;
      }
      if (activeMetadata.containsKey(key) && fetchedMetadata.containsKey(key)
          && !((Map) activeMetadata.get(key)).equals(fetchedMetadata.get(key))) {
        changedKeys.add(key);
        continue;
      }
      if (activeJsonEntries.containsKey(key) != fetchedJsonEntries.containsKey(key)) {
        changedKeys.add(key);
        continue;
      }
      if (fetchedJsonEntries.containsKey(key) && activeJsonEntries.containsKey(key)
          && !((JSONObject) fetchedJsonEntries.get(key)).toString()
              .equals(((JSONObject) activeJsonEntries.get(key)).toString())) {
        changedKeys.add(key);
        continue;
      }
      // Only a key that passes every check is dropped from addedKeys. For example, with active
      // {a:1, b:2} and fetched {a:1, c:3} and nothing else different, b is missing and so changed,
      // a is dropped, and c stays in addedKeys and is added below, giving {b, c}.
      addedKeys.remove(key);
    }
    Iterator<String> remainingKeys = addedKeys.keys();
    while (remainingKeys.hasNext()) {
      changedKeys.add(remainingKeys.next());
    }
    if (changedKeys.isEmpty()) {
      return Tasks.forResult(null);
    }
    ConfigUpdate update = ConfigUpdate.create(changedKeys);
    // Listeners are iterated and called while holding autoFetch's monitor, so each onUpdate runs
    // inside that lock.
    synchronized (autoFetch) {
      Iterator listeners = autoFetch.else_.iterator();
      while (listeners.hasNext()) {
        ((ConfigUpdateListener) listeners.next()).onUpdate(update);
      }
    }
    return Tasks.forResult(null);
  }
}
