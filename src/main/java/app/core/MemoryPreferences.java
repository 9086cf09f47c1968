/*
 * Keeps SharedPreferences values in memory only, in a HashMap that every read here accesses while
 * holding lock. Each typed getter returns the caller's default when the key is absent or holds a
 * value of another type. getAll and getStringSet hand out copies instead of the live containers.
 * edit() builds a MemoryPreferencesEditor around this instance, and mode picks which constructor
 * it uses. Listeners are kept in a copy-on-write set that is changed without taking lock.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MemoryPreferences implements SharedPreferences {
  // Selects which editor variant edit() hands out; reads behave the same in every mode.
  public final int mode;
  /**
   * Monitor held by every read in this class while it touches values.
   */
  public final Object lock = new Object();
  public final HashMap<String, Object> values = new HashMap<>();
  /**
   * A copy-on-write set lets register and unregister run without lock, and registering the same
   * listener twice keeps one entry.
   */
  public final CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener> listeners =
      new CopyOnWriteArraySet<>();

  public MemoryPreferences(int mode) {
    this.mode = mode;
  }

  @Override public boolean contains(String key) {
    synchronized (lock) {
      return values.containsKey(key);
    }
  }

  @Override public Editor edit() {
    // Mode 0 uses the one-argument constructor; any other value, such as 1 or -1, uses the
    // overload with the extra byte argument.
    switch (mode) {
      case 0:
        return new MemoryPreferencesEditor(this);
      default:
        return new MemoryPreferencesEditor(this, (byte) 0);
    }
  }

  @Override public Map<String, ?> getAll() {
    synchronized (lock) {
      // The copy is shallow, so the caller can iterate it safely, but stored objects such as sets
      // are still shared.
      return new HashMap<>(values);
    }
  }

  @Override public boolean getBoolean(String key, boolean defValue) {
    synchronized (lock) {
      final Object value = values.get(key);
      // A key stored as Integer 5 and read here yields defValue rather than throwing; a stored
      // null also yields defValue.
      Boolean result = value instanceof Boolean ? (Boolean) value : null;
      return (result == null) ? defValue : result;
    }
  }

  @Override public float getFloat(String key, float defValue) {
    synchronized (lock) {
      final Object value = values.get(key);
      Float result = value instanceof Float ? (Float) value : null;
      return (result == null) ? defValue : result;
    }
  }

  @Override public int getInt(String key, int defValue) {
    synchronized (lock) {
      final Object value = values.get(key);
      Integer result = value instanceof Integer ? (Integer) value : null;
      return (result == null) ? defValue : result;
    }
  }

  @Override public long getLong(String key, long defValue) {
    synchronized (lock) {
      final Object value = values.get(key);
      Long result = value instanceof Long ? (Long) value : null;
      return (result == null) ? defValue : result;
    }
  }

  @Override public String getString(String key, String defValue) {
    synchronized (lock) {
      final Object value = values.get(key);
      String result = value instanceof String ? (String) value : null;
      return (result == null) ? defValue : result;
    }
  }

  @Override public Set<String> getStringSet(String key, Set<String> defValues) {
    synchronized (lock) {
      final Object value = values.get(key);
      Set<String> set = value instanceof Set ? (Set<String>) value : null;
      // The cast is unchecked, so element types are not verified; a stored set is copied, but
      // defValues is returned as given.
      return set == null ? defValues : new HashSet<>(set);
    }
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    // A null listener is ignored instead of being added.
    if (listener != null) {
      listeners.add(listener);
    }
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    if (listener != null) {
      listeners.remove(listener);
    }
  }
}
