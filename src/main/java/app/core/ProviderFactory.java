/*
 * Supplies one object on each get() call, chosen by kind. Kind 0 asks another ProviderFactory and
 * returns its result as an Application. Kind 1 builds a FlowBuffers value from a ResourceRequest's
 * value. Any other kind returns the FirebaseRemoteConfig for the "firebase" namespace of the
 * default FirebaseApp. The source must have the type its kind expects, or the cast throws.
 */
package app.core;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ProviderFactory implements ScopedMarker {
    public final int kind;
    public final Object source;

    /**
     * The StreamMode is ignored; this constructor always makes a kind 0 factory that delegates to
     * source.
     */
    public ProviderFactory(StreamMode mode, ProviderFactory source) {
        this.kind = 0;
        this.source = source;
    }

    public ProviderFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0:
                Application application = (Application)((ProviderFactory) source).get();
                StringDecoder.decode(-923184376L, TypeUtils.encodedStrings);
                return application;
            case 1:
                Object value = ((ResourceRequest)source).value;
                return FlowBuffers.create(value);
            default:
                ((StreamHelper) source).getClass();
                // FirebaseApp.getInstance throws IllegalStateException if the default app has not
                // been initialized.
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                Class<RemoteConfigComponent> clazz = RemoteConfigComponent.class;
                RemoteConfigComponent  remoteConfigComponent = (RemoteConfigComponent) firebaseApp.get(clazz);
                String value2 = "firebase";
                FirebaseRemoteConfig newInstance = remoteConfigComponent.get(value2);
                newInstance.getClass();
                return newInstance;
        }
    }
}
