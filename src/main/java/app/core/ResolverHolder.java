/*
 * Holds one WorkGenerationalId and fails with NullPointerException when given null.
 */
package app.core;

public final class ResolverHolder {
    public final WorkGenerationalId source;

    public ResolverHolder(WorkGenerationalId workGenerationalId) {
        workGenerationalId.getClass();
        this.source = workGenerationalId;
    }
}
