/*
 * Pairs a SharedPreferences instance with a set of keys. The constructor rejects null preferences
 * through getClass, while keys may be null.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final Set keys;

    public PreferenceStore(SharedPreferences preferences, Set keys) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }
}
