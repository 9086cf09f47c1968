/*
 * Holds one SourceSubscriber in a final field set at construction.
 */
package app.core;

public final class SubscriberWrapper {
    public final SourceSubscriber wrapped;

    public SubscriberWrapper(SourceSubscriber wrapped) {
        this.wrapped = wrapped;
    }
}
