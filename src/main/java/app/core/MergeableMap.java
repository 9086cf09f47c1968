/*
 * Describes a map from camera Config.Option keys to values carrying Priority2 metadata, plus
 * helpers that merge two such maps into an OptionsHolder. merge copies the second map, or starts
 * an empty bundle, then writes every key of the first map over that copy through mergeEntry.
 * Shared keys therefore take the first map's value, except the default key, whose pair is combined
 * part by part.
 */
package app.core;

import androidx.camera.core.impl.Config;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public interface MergeableMap {
    void addListener(ChangeListener changeListener);

    boolean containsKey(Config.Option configOption);

    Object getCurrent(Config.Option configOption);

    Priority2 getMetadata(Config.Option configOption);

    Set getRelated(Config.Option configOption);

    Object getValue(Config.Option configOption, Object obj);

    Set keys();

    Object putValue(Config.Option configOption, Priority2 metadata);

    // For the default key, each part of map2's pair wins and missing parts fall back to map's pair.
    static void mergeEntry(androidx.camera.core.impl.MutableOptionsBundle mergeTarget, MergeableMap map, MergeableMap map2, Config.Option configOption) {
        if (Objects.equals(configOption, MergeKeys.DEFAULT)) {
            ResultPair2 resultPair2 = (ResultPair2) map2.getValue(configOption, null);
            ResultPair2 resultPair22 = (ResultPair2) map.getValue(configOption, null);
            // Example: map2 holding (A, null) and map holding (null, B) stores (A, B). If either
            // pair is null, the other is stored as it is, possibly null.
            mergeTarget.put(configOption, map2.getMetadata(configOption), resultPair2 == null ? resultPair22 : resultPair22 == null ? resultPair2 : new ResultPair2(resultPair2.first != null ? resultPair2.first : resultPair22.first, resultPair2.second != null ? resultPair2.second : resultPair22.second));
            return;
        }
        // Every other key takes map2's current value and metadata outright.
        mergeTarget.put(configOption, map2.getMetadata(configOption), map2.getCurrent(configOption));
    }

    static OptionsHolder merge(MergeableMap map, MergeableMap map2) {
        // Two null maps return the shared EMPTY holder without building a bundle.
        if (map == null && map2 == null) {
            return OptionsHolder.EMPTY;
        }
        androidx.camera.core.impl.MutableOptionsBundle target = map2 != null ? androidx.camera.core.impl.MutableOptionsBundle.from(map2) : androidx.camera.core.impl.MutableOptionsBundle.create();
        if (map != null) {
            Iterator it = map.keys().iterator();
            while (it.hasNext()) {
                // The iterated map is passed as mergeEntry's map2, so its values win over the
                // copied second map.
                mergeEntry(target, map2, map, (Config.Option) it.next());
            }
        }
        return OptionsHolder.of(target);
    }
}
