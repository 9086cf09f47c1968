/*
 * Abstract CameraXConfigProvider base that declares nothing itself, leaving the provider methods
 * to subclasses.
 */
package app.core;

public abstract class MxBase implements CameraXConfigProvider {
}
