/*
 * Holds one shared ContextData, created when the class is first loaded.
 */
package app.core;

public abstract class ContextHolder {
    public static final ContextData defaultInstance = new ContextData();
}
