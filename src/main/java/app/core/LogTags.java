/*
 * Holds one shared EventStoreHolder built from a package name and "application".
 */
package app.core;

public abstract class LogTags {
    public static final EventStoreHolder applicationTag = new EventStoreHolder("org.tensorflow.lite", "application");
}
