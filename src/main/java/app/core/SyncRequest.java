/*
 * Abstract base with only a public no-argument constructor and no members.
 */
package app.core;

public abstract class SyncRequest {
    public SyncRequest() {
    }
}
