/*
 * A Transformer2 that also reports a priority and whether it is active.
 */
package app.core;

public interface CameraStateProvider extends Transformer2 {
    int getPriority();

    boolean isActive();
}
