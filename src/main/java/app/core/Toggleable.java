package app.core;

/**
 * Implementers report whether they are on and their current ToggleValue.
 */
public interface Toggleable {
    boolean isEnabled();

    ToggleValue getValue();
}
