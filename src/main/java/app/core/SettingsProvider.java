package app.core;

public interface SettingsProvider {

    /**
     * Gives implementers one way to reach the SettingsStore.
     */
    SettingsStore getSettings();

}
