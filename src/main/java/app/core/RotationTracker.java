/*
 * Converts sensor orientation angles into display rotation constants and stores the result in a
 * shared OrientationState. The first reading maps each angle to its nearest 90-degree sector. Once
 * a rotation is stored, each sector shrinks by five degrees on both sides, so angles near a
 * boundary keep the current rotation. Only a changed rotation is written, and the listener
 * collection is then read under the state's lock.
 */
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class RotationTracker extends OrientationEventListener {

    public final OrientationState state;

    public RotationTracker(Context context, OrientationState state) {
        super(context);
        this.state = state;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // An unknown angle is ignored and leaves the stored rotation unchanged.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }

        int rotation;
        final int currentRotation = this.state.rotation;
        // A stored value of -1 means no rotation is known yet, so the plain sectors apply.
        // Otherwise, with ROTATION_0 stored, 42 degrees falls in the 40 to 50 gap and keeps
        // ROTATION_0, while 50 switches to ROTATION_270.
        if (currentRotation == -1) {
            if (degrees >= 0 && degrees < 45) {
                rotation = Surface.ROTATION_0;
            } else if (degrees >= 45 && degrees < 135) {
                // Example: 90 degrees maps to ROTATION_270 and 270 degrees maps to ROTATION_90,
                // not the same-numbered constants.
                rotation = Surface.ROTATION_270;
            } else if (degrees >= 135 && degrees < 225) {
                rotation = Surface.ROTATION_180;
            } else if (degrees >= 225 && degrees < 315) {
                rotation = Surface.ROTATION_90;
            } else {
                // Angles from 315 to 359 wrap around to ROTATION_0.
                rotation = Surface.ROTATION_0;
            }
        } else {
            // Use buffer angle 10 to prevent constantly switching between
            // adjacent rotations
            //noinspection ConstantConditions
            rotation = ((degrees >= 0 && degrees < 45 - 5) || (degrees >= 360 - (45 - 5) && degrees < 360))
                    ? Surface.ROTATION_0
                    : (degrees >= 45 + 5 && degrees < 135 - 5)
                    ? Surface.ROTATION_270
                    : (degrees >= 135 + 5 && degrees < 225 - 5)
                    ? Surface.ROTATION_180
                    : (degrees >= 225 + 5 && degrees < 315 - 5)
                    ? Surface.ROTATION_90
                    : currentRotation;
        }
        updateRotation(rotation);
    }

    private void updateRotation(int newRotation) {
        // Leaves the state untouched when the rotation is unchanged, so repeated readings in the
        // same sector do nothing.
        if (this.state.rotation != newRotation) {
            // The new rotation is written before the lock is taken, outside any synchronization.
            this.state.rotation = newRotation;
            Iterable<?> snapshot;
            synchronized (this.state.lock) {
                // The listener collection is read while holding the state lock, and the result is
                // iterated only after the lock is released.
                snapshot = CollectionsKt.c(this.state.listeners.values());
            }
            Iterator<?> iterator = snapshot.iterator();
            if (iterator.hasNext()) {
                ((BaseMarker2) iterator.next()).getClass();
                throw null;
            }
        }
    }
}
