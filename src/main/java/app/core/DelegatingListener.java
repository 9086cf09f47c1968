/*
 * A Renderer in which every method passes its call unchanged to the delegate of its DelegateHolder
 * subclass and returns the delegate's result where there is one. All methods are final, so
 * subclasses cannot change the forwarding. toString describes the object through the delegate, and
 * no state is kept here.
 */
package app.core;

import com.google.common.base.MoreObjects;

/**
 * Every method casts this to DelegateHolder, so a subclass that is not a DelegateHolder fails with
 * ClassCastException on its first call.
 */
public abstract class DelegatingListener implements Renderer {
    @Override
    public final void sendPacket(StreamProvider streamProvider) {
        ((DelegateHolder) this).delegate.sendPacket(streamProvider);
    }

    @Override
    public final void clear() {
        ((DelegateHolder) this).delegate.clear();
    }

    @Override
    public final void setFilter(CallStatus callStatus) {
        ((DelegateHolder) this).delegate.setFilter(callStatus);
    }

    @Override
    public final void setLevel(int i) {
        ((DelegateHolder) this).delegate.setLevel(i);
    }

    @Override
    public final boolean isEnabled() {
        // The answer comes straight from the delegate.
        return ((DelegateHolder) this).delegate.isEnabled();
    }

    @Override
    public final void beginBatch() {
        ((DelegateHolder) this).delegate.beginBatch();
    }

    @Override
    public final void flush() {
        ((DelegateHolder) this).delegate.flush();
    }

    @Override
    public final void setBrush(Filter2 filter2) {
        ((DelegateHolder) this).delegate.setBrush(filter2);
    }

    @Override
    public final void endBatch() {
        ((DelegateHolder) this).delegate.endBatch();
    }

    @Override
    public final void setPen(NetworkConstraintSet networkConstraintSet) {
        ((DelegateHolder) this).delegate.setPen(networkConstraintSet);
    }

    @Override
    public final void setSink(ProtoInputStream protoInputStream) {
        ((DelegateHolder) this).delegate.setSink(protoInputStream);
    }

    @Override
    public final void setFont(MessageEncodingRegistry messageEncodingRegistry) {
        ((DelegateHolder) this).delegate.setFont(messageEncodingRegistry);
    }

    @Override
    public final void setAlpha(int i) {
        ((DelegateHolder) this).delegate.setAlpha(i);
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        // The helper is built for the runtime class, and the delegate is passed to it with the
        // label delegate.
        helper.package__2(((DelegateHolder) this).delegate, "delegate");
        return helper.toString();
    }
}
