/*
 * Exposes the version name as a compile-time constant, so its value is copied into every class
 * that references it when that class is compiled.
 */
package app.core;

public final class VersionInfo2 {
    public static final String VERSION_NAME = "9.1.0";
}
