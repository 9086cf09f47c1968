/*
 * Forwards each SessionCallbacks call unchanged to a delegate, and toString reports that delegate.
 * Every method casts this to ObservingListener to reach delegate, so a subclass that is not also
 * an ObservingListener throws ClassCastException on first use.
 */
package app.core;

import com.google.common.base.MoreObjects;

public abstract class DelegatingWrapper3 implements SessionCallbacks {
    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.package__2(((ObservingListener)this).delegate, "delegate");
        return stringHelper.toString();
    }

    @Override
    public final void addListener(StreamReader streamBuilder) {
        ((ObservingListener)this).delegate.addListener(streamBuilder);
    }

    @Override
    public final void onClose() {
        ((ObservingListener)this).delegate.onClose();
    }

    @Override
    public final void unbind(Metadata streamInfo) {
        ((ObservingListener)this).delegate.unbind(streamInfo);
    }
}
