/*
 * Value key pairing a lifecycle-owner hash with a camera identifier so that maps can find an entry
 * by both parts at once; equality, hashing and the text form all use exactly these two fields.
 */
package app.core;

import androidx.camera.core.CameraIdentifier;

public final class CameraKey {
    public final int lifecycleOwnerHash;
    public final CameraIdentifier cameraIdentifier;

    /**
     * equals and hashCode dereference cameraIdentifier, so it must not be null.
     */
    public CameraKey(int i, CameraIdentifier cameraIdentifier) {
        this.lifecycleOwnerHash = i;
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraKey)) {
            return false;
        }
        CameraKey other = (CameraKey) obj;
        return this.lifecycleOwnerHash == other.lifecycleOwnerHash && this.cameraIdentifier.equals(other.cameraIdentifier);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the constant 1000003 in int arithmetic that may wrap; e.g. owner
        // hash 5 gives (1000003 ^ 5) = 1000006, times 1000003, then XOR with the identifier's
        // hash.
        return ((1000003 ^ this.lifecycleOwnerHash) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
