/*
 * Plain mutable holder of two flags, a priority and a retry count.
 */
package app.core;

public final class SourceConfig {

    public boolean enabled;
    public int priority;
    public boolean active;
    public int retryCount;
}
