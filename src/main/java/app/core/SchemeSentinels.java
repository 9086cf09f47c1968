/*
 * Four shared CameraValidator instances, one for each pairing of logger (none or Logger2.L) with
 * the boolean flag, built once at class load.
 */
package app.core;

public abstract class SchemeSentinels {
    public static final CameraValidator unboundPlain = new CameraValidator((Logger2) null, false);
    public static final CameraValidator unboundFlagged = new CameraValidator((Logger2) null, true);
    public static final CameraValidator boundPlain = new CameraValidator(Logger2.L, false);
    public static final CameraValidator boundFlagged = new CameraValidator(Logger2.L, true);
}
