/*
 * Buffers preference edits for a MemoryPreferences store and applies them on apply or commit. Puts
 * and removes land in pendingValues, and clear only sets a flag. Under the store's lock,
 * commitChanges clears the store if flagged, writes or removes each pending key and empties the
 * buffer. With the lock released, it then tells every registered listener about each changed key.
 * The mode field differs by constructor, but every switch runs the same code for 0 and 1.
 */
package app.core;

import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

public final class MemoryPreferencesEditor implements SharedPreferences.Editor {
    /**
     * Set by clear() and reset by commitChanges. The clear is applied before pendingValues, so
     * clear() followed by a put in the same edit keeps the new value.
     */
    public boolean clearRequested;
    /**
     * Maps each key to its new value for the next commit. A null value marks a removal, and a
     * later edit of the same key replaces an earlier one, so only the last edit survives.
     */
    public final HashMap pendingValues;
    public final SharedPreferences preferences;
    public final int mode;

    public MemoryPreferencesEditor(MemoryPreferences memoryPreferences) {
        this.mode = 0;
        this.preferences = memoryPreferences;
        this.pendingValues = new HashMap();
    }

    /**
     * The byte argument only selects mode 1; its value is never read.
     */
    public MemoryPreferencesEditor(MemoryPreferences memoryPreferences, byte b) {
        this.mode = 1;
        this.preferences = memoryPreferences;
        this.pendingValues = new HashMap();
    }

    /**
     * A null key is dropped silently. A null value is kept as a removal marker, which is how
     * remove() and putString with null both reach the store.
     */
    public final void putValue(String str, Serializable value) {
        switch (mode) {
            case 0: {
                if (str != null) {
                    this.pendingValues.put(str, value);
                    break;
                }
                break;
            }
            case 1: {
                if (str != null) {
                    this.pendingValues.put(str, value);
                    break;
                }
                break;
            }
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        switch (mode) {
            case 0: {
                commitChanges();
                break;
            }
            case 1: {
                commitChanges();
                break;
            }
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        switch (mode) {
            case 0: {
                this.clearRequested = true;
                return this;
            }
            case 1: {
                this.clearRequested = true;
                return this;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        switch (mode) {
            case 0: {
                commitChanges();
                break;
            }
            case 1: {
                commitChanges();
                break;
            }
        }
        return true;
    }

    /**
     * Worked trace: the store holds {a=1, b=2} and the edits are clear(), putInt b=3 and remove c.
     * The changed list gets a and b from the clear and b again from the put. Nothing is added for
     * c, because it was absent. Listeners therefore hear a once and b twice.
     */
    public final void commitChanges() {
        switch (mode) {
            case 0: {
                ArrayList arrayList = new ArrayList();
                MemoryPreferences memoryPreferences = (MemoryPreferences) this.preferences;
                synchronized (memoryPreferences.lock) {
                    if (this.clearRequested) {
                        arrayList.addAll(memoryPreferences.values.keySet());
                        memoryPreferences.values.clear();
                        this.clearRequested = false;
                    }
                    // Pending entries come out in HashMap order, so listeners are not notified in
                    // the order the puts were made.
                    for (Map.Entry entry : (Set<Map.Entry>) this.pendingValues.entrySet()) {
                        String str = (String) entry.getKey();
                        Object value = entry.getValue();
                        HashMap hashMap = memoryPreferences.values;
                        if (value == null) {
                            // A removal reports the key only if it was present, while a put always
                            // reports it, even when the stored value is unchanged.
                            if (hashMap.remove(str) != null) {
                                arrayList.add(str);
                            }
                        } else {
                            hashMap.put(str, value);
                            arrayList.add(str);
                        }
                    }
                    // Emptying the buffer lets the editor be reused; committing again with no new
                    // edits changes nothing and notifies no one.
                    this.pendingValues.clear();
                    Unit unit = Unit.INSTANCE;
                }
                // Listeners run after the lock is released, so a listener can read or edit the
                // preferences without the lock held. The CopyOnWriteArraySet iterator walks a
                // snapshot, so listeners added or removed during a callback do not change the
                // current pass.
                MemoryPreferences memoryPreferences2 = (MemoryPreferences) this.preferences;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    Iterator it2 = ((CopyOnWriteArraySet) memoryPreferences2.listeners).iterator();
                    while (it2.hasNext()) {
                        ((SharedPreferences.OnSharedPreferenceChangeListener) it2.next()).onSharedPreferenceChanged(memoryPreferences2, str2);
                    }
                }
                break;
            }
            case 1: {
                ArrayList arrayList = new ArrayList();
                MemoryPreferences memoryPreferences = (MemoryPreferences) this.preferences;
                synchronized (memoryPreferences.lock) {
                    if (this.clearRequested) {
                        arrayList.addAll(memoryPreferences.values.keySet());
                        memoryPreferences.values.clear();
                        this.clearRequested = false;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) this.pendingValues.entrySet()) {
                        String str = (String) entry.getKey();
                        Object value = entry.getValue();
                        HashMap hashMap = memoryPreferences.values;
                        if (value == null) {
                            if (hashMap.remove(str) != null) {
                                arrayList.add(str);
                            }
                        } else {
                            hashMap.put(str, value);
                            arrayList.add(str);
                        }
                    }
                    this.pendingValues.clear();
                    Unit unit = Unit.INSTANCE;
                }
                MemoryPreferences memoryPreferences2 = (MemoryPreferences) this.preferences;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    Iterator it2 = ((CopyOnWriteArraySet) memoryPreferences2.listeners).iterator();
                    while (it2.hasNext()) {
                        ((SharedPreferences.OnSharedPreferenceChangeListener) it2.next()).onSharedPreferenceChanged(memoryPreferences2, str2);
                    }
                }
                break;
            }
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        switch (mode) {
            case 0: {
                // Values are boxed and stored without a type check, so putInt on a key that held a
                // String replaces it.
                Boolean valueOf = Boolean.valueOf(z);
                putValue(str, valueOf);
                break;
            }
            case 1: {
                Boolean valueOf = Boolean.valueOf(z);
                putValue(str, valueOf);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String str, float f) {
        switch (mode) {
            case 0: {
                Float valueOf = Float.valueOf(f);
                putValue(str, valueOf);
                break;
            }
            case 1: {
                Float valueOf = Float.valueOf(f);
                putValue(str, valueOf);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String str, int i) {
        switch (mode) {
            case 0: {
                Integer valueOf = Integer.valueOf(i);
                putValue(str, valueOf);
                break;
            }
            case 1: {
                Integer valueOf = Integer.valueOf(i);
                putValue(str, valueOf);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String str, long j) {
        switch (mode) {
            case 0: {
                Long valueOf = Long.valueOf(j);
                putValue(str, valueOf);
                break;
            }
            case 1: {
                Long valueOf = Long.valueOf(j);
                putValue(str, valueOf);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String str, String str2) {
        switch (mode) {
            case 0: {
                putValue(str, str2);
                break;
            }
            case 1: {
                putValue(str, str2);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        switch (mode) {
            case 0: {
                // The set is copied into a new HashSet, so later changes to the caller's set do
                // not alter the pending value. A null set becomes a removal.
                putValue(str, set != null ? new HashSet(set) : null);
                break;
            }
            case 1: {
                putValue(str, set != null ? new HashSet(set) : null);
                break;
            }
        }
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String str) {
        switch (mode) {
            case 0: {
                // Removal is a put of null, so a put of the same key later in this edit cancels
                // it, and the reverse holds too.
                putValue(str, null);
                break;
            }
            case 1: {
                putValue(str, null);
                break;
            }
        }
        return this;
    }
}
