/*
 * Holds a camera id, an extension type and the extension characteristics, and builds four
 * publication-mode lazy values from ExtensionProvider with indices 0 to 3, keeping only the one
 * for index 2 as state. getCapability returns the characteristics only when asked for the
 * CameraExtensionCharacteristics class reference and returns null for any other class.
 */
package app.core;

import android.hardware.camera2.CameraExtensionCharacteristics;

import java.util.LinkedHashMap;

public final class CameraExtensionSession2 implements Capability {
    public final String cameraId;
    public final int extensionType;
    public final CameraExtensionCharacteristics characteristics;
    public final ValueHolder3 state;

    public CameraExtensionSession2(String str, int i, CameraExtensionCharacteristics cameraExtensionCharacteristics, Dispatcher dispatcher) {
        // A null camera id throws NullPointerException here, before any field is set.
        str.getClass();
        this.cameraId = str;
        this.extensionType = i;
        this.characteristics = cameraExtensionCharacteristics;
        new LinkedHashMap();
        new LinkedHashMap();
        new LinkedHashMap();
        // Each provider receives this instance and an index from 0 to 3 that tells the providers
        // apart.
        LazyValues.create(LazyMode.PUBLICATION, new ExtensionProvider(0, this));
        LazyValues.create(LazyMode.PUBLICATION, new ExtensionProvider(1, this));
        this.state = LazyValues.create(LazyMode.PUBLICATION, new ExtensionProvider(2, this));
        LazyValues.create(LazyMode.PUBLICATION, new ExtensionProvider(3, this));
    }

    @Override
    public final Object getCapability(ClassReference classReference) {
        if (classReference.equals(ReflectionUtils.wrap(CameraExtensionCharacteristics.class))) {
            return this.characteristics;
        }
        return null;
    }
}
