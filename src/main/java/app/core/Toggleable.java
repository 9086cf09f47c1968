package app.core;

/**
 * Implementers report whether they are on and their current NodeList.
 */
public interface Toggleable {
    boolean isEnabled();

    kotlinx.coroutines.NodeList getValue();
}
