/*
 * A subscription product known only by its product id string. Two instances are equal exactly when
 * their ids match, and the hash follows the id, so instances work as map keys or set elements.
 */
package app.core;

/** The other subscription product (not the monthly one), identified by its product id. */
public final class ByteKind extends AbstractItem {
    public final String value;

    public ByteKind(String value) {
        this.value = value;
    }

    @Override
    public String getSku() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // A null value makes equals and hashCode throw NullPointerException.
        return this == other || (other instanceof ByteKind && value.equals(((ByteKind) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ByteKind(sku=" + value + ")";
    }
}
