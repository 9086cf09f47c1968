/*
 * Acts as a one-at-a-time gate. matches succeeds only while owner is null and then marks it taken
 * with StringDecoder.NONE. createChildren releases it and yields no children, so each match needs
 * a createChildren before the next.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenGuard extends ParserRule {

    public final AtomicReference owner = new AtomicReference<>(null);

    @Override
    public final Continuation2[] createChildren(SlotPool slot) {
        CameraExecutor cameraExecutor = (CameraExecutor) slot;
        owner.set(null);
        return EmptyResults.EMPTY_ARRAY;
    }

    @Override
    public final boolean matches(SlotPool slot) {
        CameraExecutor cameraExecutor = (CameraExecutor) slot;
        AtomicReference atomicReference = owner;
        Object obj = atomicReference.get();
        if (obj != null) {
            return false;
        }
        atomicReference.set(StringDecoder.NONE);
        return true;
    }
}
