package app.core;

public interface SettingsProvider {

    /**
     * Gives implementers one way to reach the ViewModelStore.
     */
    androidx.lifecycle.ViewModelStore getSettings();

}
