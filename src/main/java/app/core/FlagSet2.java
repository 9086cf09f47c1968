/*
 * Holds three flags; isActive is true only when flagC is set together with flagA or flagB.
 */
package app.core;

public final class FlagSet2 {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    public final boolean isActive() {
        return (flagB || flagA) && flagC;
    }
}
