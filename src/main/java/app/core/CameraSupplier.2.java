/*
 * Computes one of four camera values, chosen by the variant given to the constructor, from the
 * shared HighSpeedRanges holder. Variant 0 checks the capability list from the characteristics
 * reader, and 1 picks the largest-area entry from the list cached in fpsRangesCache. Variant 2
 * wraps the scaler stream configuration map in a CameraStreamMap with a QuirkSet, and every other
 * value reads high-speed video sizes from the CameraStreamMap cached in streamMapCache. Variants 1
 * and 3 read other caches of the same holder, so those caches must be able to produce their values
 * when invoke runs.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CameraSupplier implements Function0 {

    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2, negatives included, takes the
     * high-speed video size branch.
     */
    public final int variant;

    public final HighSpeedRanges ranges;

    public CameraSupplier(HighSpeedRanges highSpeedRanges, int i) {
        this.variant = i;
        this.ranges = highSpeedRanges;
    }

    @Override
    public final Object invoke() {
        Size[] highSpeedVideoSizes = null;
        switch (this.variant) {
            case 0:
                // Scans the advertised capability codes for the value 9; a null array, or one with
                // no 9 in it, yields false.
                int[] iArr = (int[]) ((CameraCharacteristicsReader) this.ranges.cameraConfig).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                boolean z = false;
                if (iArr != null) {
                    int length = iArr.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (iArr[i] == 9) {
                            z = true;
                            break;
                        }
                        i++;
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                List list = (List) this.ranges.fpsRangesCache.getValue();
                List sizeList;
                // An empty list becomes null, so the method returns null instead of reaching the
                // no-such-element path.
                if (!list.isEmpty()) {
                    sizeList = list;
                } else {
                    sizeList = null;
                }
                if (sizeList != null) {
                    Iterator it = sizeList.iterator();
                    if (it.hasNext()) {
                        // Only a strictly larger area replaces the current pick, so ties keep the
                        // earlier size; areas 100, 300, 300 keep the second entry.
                        Object next = it.next();
                        // keep the size with the largest area
                        if (it.hasNext()) {
                            int area = ResolutionPresets.area((Size) next);
                            do {
                                Object next2 = it.next();
                                int area2 = ResolutionPresets.area((Size) next2);
                                if (area < area2) {
                                    next = next2;
                                    area = area2;
                                }
                            } while (it.hasNext());
                        }
                        return (Size) next;
                    }
                    EmptyErrors.noSuchElement();
                }
                return null;
            case 2:
                CameraProperties cameraInfo = this.ranges.cameraConfig;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) ((CameraCharacteristicsReader) cameraInfo).get(key);
                // When the map is missing, requireArgument gets the message, and null is returned
                // only if that call returns normally.
                if (streamConfigurationMap != null) {
                    return new CameraStreamMap(streamConfigurationMap, new QuirkSet(cameraInfo));
                }
                Preconditions2.requireArgument("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                return null;
            default:
                // Reads the raw StreamConfigurationMap held by the cached CameraStreamMap; a null
                // map or a null size array gives the shared empty list rather than null.
                StreamConfigurationMap e2 = (StreamConfigurationMap) ((CameraStreamMap) this.ranges.streamMapCache.getValue()).sizes.value;
                if (e2 != null) {
                    highSpeedVideoSizes = e2.getHighSpeedVideoSizes();
                }
                List videoSizes;
                if (highSpeedVideoSizes != null && (videoSizes = ArrayLists.toList(highSpeedVideoSizes)) != null) {
                    return videoSizes;
                }
                return EmptyCollections.LIST;
        }
    }
}
