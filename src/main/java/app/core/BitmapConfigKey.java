/*
 * A mutable key that pairs an integer size key with a Bitmap.Config and compares by both values.
 * release hands the instance back to the FactoryHolder it was built with, so one object can be
 * refilled and reused. Its fields must not change while it sits in a hash-based collection.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapConfigKey implements Releasable {
    public int sizeKey;
    public Bitmap.Config config;
    public final FactoryHolder target;

    public BitmapConfigKey(FactoryHolder target) {
        this.target = target;
    }

    @Override
    public final void release() {
        target.put(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitmapConfigKey)) {
            return false;
        }
            BitmapConfigKey that = (BitmapConfigKey) other;
            if (sizeKey != that.sizeKey) {
                return false;
            }
            if (!ValidationUtils.areEqual(config, that.config)) {
                return false;
            }
            return true;
    }

    @Override
    public final int hashCode() {
        // Example: sizeKey 4 with a null config hashes to 4 * 31 + 0 = 124.
        int result = sizeKey * 31;
        Bitmap.Config config = this.config;
        int configHash = config != null ? config.hashCode() : 0;
        result += configHash;
        return result;
    }

    @Override
    public final String toString() {
        return KeyFormatter.format(sizeKey, config);
    }
}
