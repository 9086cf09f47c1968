/*
 * Supplier whose kind picks its result from the owning bundle. Kind 0 returns the camera device
 * from the primary store, and any other kind builds a map from each surface to its stream size
 * info.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {
    public final ResultBundle owner;
    public final int kind;

    public LazySupplier(ResultBundle owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CameraDeviceHandle device = (CameraDeviceHandle) owner.primaryStore.get();

                return device;
            default:
                Object streamConfigurationMap = owner.secondaryStore.get();
                // Calling getClass throws NullPointerException on null, so it acts as a null
                // check.
                streamConfigurationMap.getClass();
                Map map = (Map) streamConfigurationMap;
                Map m = new LinkedHashMap();
                for (Object key : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) key;
                    Group group = (Group) entry.getKey();
                    DeferrableSurface surface = (DeferrableSurface) entry.getValue();
                    StreamGraph streamGraph = owner.getPrimary().graph;
                    streamGraph.getClass();

                    group.getClass();
                    NamedList namedList = (NamedList) streamGraph.nodeMap.get(group);
                    // Groups absent from the graph's node map are skipped, so the result can have
                    // fewer entries than the source map.
                    if (namedList != null) {
                        int id = namedList.code;

                        StreamSizeInfo sizeInfo = new StreamSizeInfo(id);
                        m.put(surface, sizeInfo);
                    }

                }
                // Built from a LinkedHashMap, so entries keep the source map's iteration order
                // before being wrapped read-only.
                Map map2 = MapFactory.unmodifiable(m);

                return map2;
        }
    }
}
