package app.core;

import androidx.camera.core.impl.MutableOptionsBundle;

/**
 * Exposes one MutableOptionsBundle as this object's source.
 */
public interface SourceProvider {
    MutableOptionsBundle getSource();
}
