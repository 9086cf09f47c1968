/*
 * Subscription products whose displayed text is their product id: subclasses supply getSku and
 * getText returns it unchanged.
 */
package app.core;

/** A subscription state named by the product id (sku) bought; its text is that sku. */
public abstract class AbstractItem extends SubscriptionState implements TextProvider {
    public abstract String getSku();

    @Override
    public String getText() {
        return getSku();
    }
}
