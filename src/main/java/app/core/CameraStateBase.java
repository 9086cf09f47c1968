/*
 * Declares an abstract subclass of Transition that adds no members.
 */
package app.core;

public abstract class CameraStateBase extends Transition {
}
