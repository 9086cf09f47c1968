/*
 * Contract for supplying a settings map, plus a shared empty Glide LazyHeaders built once when the
 * interface is initialised.
 */
package app.core;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

public interface ConfigProvider {
    public LazyHeaders defaultSettings = createDefaultSettings();

    public static LazyHeaders createDefaultSettings() {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        return builder.build();
    }

    public Map getSettings();
}
