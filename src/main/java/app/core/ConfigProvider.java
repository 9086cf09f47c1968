package app.core;

import java.util.Map;

public interface ConfigProvider {
    /**
     * Built once when the interface initializes, from the map of a new SettingsBuilder.
     */
    public SettingsMap defaultSettings = createDefaultSettings();

    public static SettingsMap createDefaultSettings() {
        SettingsBuilder builder = new SettingsBuilder();
        return new SettingsMap(builder.map);
    }

    public Map getSettings();
}
