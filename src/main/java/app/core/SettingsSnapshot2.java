/*
 * A new snapshot starts in FROM_APPLICATION_ONLY mode with level -1 and two empty lists. The copy
 * constructor copies mode and level and gives each list its own ArrayList over the same elements,
 * so edits to the lists stay separate but the element objects are shared.
 */
package app.core;

import java.util.ArrayList;

/** Copyable holder of a source preference, a level and two lists. */
public class SettingsSnapshot2 {
    
    public ConfigSourcePreference mode;
    public int level;
    public final ArrayList allowedItems;
    public final ArrayList deniedItems;

    public SettingsSnapshot2(SettingsSnapshot2 other) {
        this.mode = ConfigSourcePreference.FROM_APPLICATION_ONLY;
        this.level = -1;
        this.level = other.level;
        this.allowedItems = new ArrayList(other.allowedItems);
        this.deniedItems = new ArrayList(other.deniedItems);
        this.mode = other.mode;
    }

    public SettingsSnapshot2() {
        this.mode = ConfigSourcePreference.FROM_APPLICATION_ONLY;
        this.level = -1;
        this.allowedItems = new ArrayList();
        this.deniedItems = new ArrayList();
    }
}
