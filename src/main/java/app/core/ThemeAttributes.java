/*
 * Holds a shared two-element int array of attribute ids.
 */
package app.core;

public abstract class ThemeAttributes {
    public static final int[] ATTRIBUTE_IDS = {2130969049, 2130969346};
}
