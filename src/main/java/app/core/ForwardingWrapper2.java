/*
 * Forwards every SensorCharacteristics call to the delegate given at construction and returns its
 * results unchanged. Subclasses change behaviour only through the six non-final methods:
 * getImplementation, getOffset, getCount, getName, isValid and isEnabled. All other methods are
 * final and always pass straight through. The delegate is fixed for the wrapper's lifetime and is
 * not checked for null, so a wrapper built around null throws NullPointerException on its first
 * forwarded call.
 */
package app.core;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ForwardingWrapper2 implements SensorCharacteristics {
    /**
     * The object that every call is forwarded to; it is assigned once, in the constructor.
     */
    public final SensorCharacteristics delegate;

    @Override // app.core.SensorCharacteristics
    public SensorCharacteristics getImplementation() {
        return this.delegate.getImplementation();
    }

    public ForwardingWrapper2(SensorCharacteristics sensorCharacteristics) {
        this.delegate = sensorCharacteristics;
    }

    @Override // app.core.SensorCharacteristics
    public final void addListener(Executor executor, CaptureEventCallback callback) {
        this.delegate.addListener(executor, callback);
    }

    @Override // app.core.SensorCharacteristics
    public final Set getKeys() {
        return this.delegate.getKeys();
    }

    @Override // app.core.SensorCharacteristics
    public final List getItemsAt(int i) {
        return this.delegate.getItemsAt(i);
    }

    @Override // app.core.SensorCharacteristics
    public final ComponentList getRoot() {
        return this.delegate.getRoot();
    }

    @Override // app.core.SensorCharacteristics
    public int getOffset(int i) {
        return this.delegate.getOffset(i);
    }

    @Override // app.core.SensorCharacteristics
    public final Rect getBounds() {
        return this.delegate.getBounds();
    }

    @Override // app.core.SensorCharacteristics
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override // app.core.SensorCharacteristics
    public String getName() {
        return this.delegate.getName();
    }

    @Override // app.core.SensorCharacteristics
    public boolean isValid() {
        return this.delegate.isValid();
    }

    @Override // app.core.SensorCharacteristics
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override // app.core.SensorCharacteristics
    public final void register(CaptureController controller) {
        this.delegate.register(controller);
    }

    @Override // app.core.SensorCharacteristics
    public final void setListener(ResultListener4 listener) {
        this.delegate.setListener(listener);
    }

    @Override // app.core.SensorCharacteristics
    public final String getTitle() {
        return this.delegate.getTitle();
    }

    @Override // app.core.SensorCharacteristics
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override // app.core.SensorCharacteristics
    public final ObserverCounter getOptions() {
        return this.delegate.getOptions();
    }

    @Override // app.core.SensorCharacteristics
    public final Set getChildren() {
        return this.delegate.getChildren();
    }

    @Override // app.core.SensorCharacteristics
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override // app.core.SensorCharacteristics
    public final Set getMarkers() {
        return this.delegate.getMarkers();
    }
}
