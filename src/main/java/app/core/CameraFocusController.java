/*
 * Holds focus and metering state for one camera and cancels it on request. The constructor reads
 * the maximum AF, AE and AWB region counts and the available AE and AF modes from the camera
 * characteristics, turning each mode int into an entry. onUpdate supplies the Fetcher that reset
 * depends on. Without one, reset completes its new result at once with a message. With one, it
 * completes any earlier pending result, clears the metering state and passes the Fetcher's refresh
 * response and the new result to Constants.propagate.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class CameraFocusController implements StateObserver, Callback3 {

    public final CameraInfo2 camera;
    public final MeteringState lock;
    /**
     * Set by onUpdate; while null, reset reports that the camera is not active.
     */
    public Fetcher callback;
    /**
     * Result of the latest reset; the next reset completes it before replacing it, so at most one
     * stays pending.
     */
    public Buffer2 pendingFocusResult;

    public CameraFocusController(CameraInfo2 camera,
                                 Authenticator note,
                                 MeteringState lock,
                                 MainThreadDispatcher executor,
                                 CameraRequirement useCaseCamera) {
        // Each getClass call is a null check that throws NullPointerException on a null argument.
        camera.getClass();
        lock.getClass();
        executor.getClass();
        this.camera = camera;
        this.lock = lock;
        CameraDevice2 cameraExense = camera.device;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.CONTROL_MAX_REGIONS_AF;
        key.getClass();
        // Missing region counts fall back to 0
        Object fallback = 0;
        Object afRegions = ((CameraCharacteristicsReader) cameraExense).get(key);
        Integer num = (Integer) (afRegions == null ? fallback : afRegions);
        CameraCharacteristics.Key<Integer> key2 = CameraCharacteristics.CONTROL_MAX_REGIONS_AE;
        key2.getClass();
        Object aeRegions = ((CameraCharacteristicsReader) cameraExense).get(key2);
        Integer num2 = (Integer) (aeRegions == null ? fallback : aeRegions);
        CameraCharacteristics.Key<Integer> key3 = CameraCharacteristics.CONTROL_MAX_REGIONS_AWB;
        key3.getClass();
        Object awbRegions = ((CameraCharacteristicsReader) cameraExense).get(key3);
        Integer num3 = (Integer) (awbRegions != null ? awbRegions : fallback);

        CameraDevice2.Companion.getClass();
        CameraChecks.check(cameraExense);
        CameraCharacteristics.Key key4 = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        key4.getClass();
        int[] iArr = (int[]) ((CameraCharacteristicsReader) cameraExense).get(key4);
        if (iArr != null) {
            ArrayList arrayList = new ArrayList(iArr.length);
            // Every AE mode int becomes one entry via BaseAdapter2.fromValue, in the array's
            // order.
            for (int i : iArr) {
                List aeModes = AeModeEntry.VALUES;
                arrayList.add(BaseAdapter2.fromValue(i));
            }
        }
        CameraCharacteristics.Key key5 = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        key5.getClass();
        int[] iArr3 = (int[]) ((CameraCharacteristicsReader) this.camera.device).get(key5);
        if (iArr3 != null) {
            ArrayList arrayList2 = new ArrayList(iArr3.length);
            for (int i2 : iArr3) {
                // Linear search of AfMode.VALUES for the entry whose value equals the mode int. An
                // unmatched int adds null, so the list keeps one slot per reported mode; for
                // example, reported modes [1, 99] give the entry for 1 (if present) and then null.
                Iterator it = AfMode.VALUES.iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = it.next();
                    if (((AfMode) next).value == i2) {
                        match = next;
                        break;
                    }
                }
                arrayList2.add((AfMode) match);
            }
        }
    }

    @Override
    public final void onUpdate(Fetcher callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(LinkedHashSet changedConfigs) {
        // Only CameraSelectorHolder changes are examined; a 1920x1080 size gives a 16:9 Rational,
        // and a null size gives a null ratio.
        for (Change config : (LinkedHashSet<Change>) changedConfigs) {
            Rational rational;
            if (config instanceof CameraSelectorHolder) {
                Size size = ((CameraSelectorHolder) config).getSize();
                if (size != null) {
                    rational = new Rational(size.getWidth(), size.getHeight());
                } else {
                    rational = null;
                }
            }
        }
    }

    @Override
    public final void reset() {
        Buffer2 result = new Buffer2();
        Fetcher callback = this.callback;
        if (callback == null) {
            // The new result is completed immediately and not stored, so pendingFocusResult keeps
            // its previous value.
            Helpers.complete("Camera is not active.", result);
        } else {
            Buffer2 pendingFocusResult = this.pendingFocusResult;
            if (pendingFocusResult != null) {
                // Completes the earlier caller's result before it is replaced.
                Helpers.complete("Cancelled by another cancelFocusAndMetering()", pendingFocusResult);
            }
            this.pendingFocusResult = result;
            MeteringState lock = this.lock;
            // Briefly taking lock.monitor waits until no other thread holds it before clearState
            // runs.
            synchronized (lock.monitor) {
                Unit unit = Unit.INSTANCE;
            }
            lock.clearState();
            Fetcher camera = callback;
            ExecutorCaller meteringResponse = camera.refresh();
            Constants.propagate(meteringResponse, result);
        }
    }
}
