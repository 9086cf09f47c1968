package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry {
    public static final ComponentRegistry defaultRegistry = new ComponentRegistry(new MiscHelper(5), WorkerHelper.streamProvider);
    public final ConcurrentHashMap registry = new ConcurrentHashMap();

    /**
     * Each provider is stored under its name, so a later provider with the same name replaces an
     * earlier one.
     */
    public ComponentRegistry(StreamProvider... providers) {
        for (StreamProvider streamProvider : providers) {
            this.registry.put(streamProvider.getName(), streamProvider);
        }
    }
}
