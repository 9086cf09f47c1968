/*
 * Value type for a subscription product identified only by its SKU string, which also drives
 * equality, hashing and the text form.
 */
package app.core;

public final class SubscriptionMonth extends AbstractItem implements TextProvider {
    public final String sku;

    @Override
    public final String getSku() {
        return this.sku;
    }

    public SubscriptionMonth(String sku) {
        this.sku = sku;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionMonth)) {
            return false;
        }
        // Two instances are equal exactly when their SKUs match; a null sku throws here and in
        // hashCode.
        return this.sku.equals(((SubscriptionMonth) other).sku);
    }

    @Override
    public final int hashCode() {
        return this.sku.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscriptionMonth(sku=" + this.sku + ")";
    }
}
