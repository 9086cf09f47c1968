/*
 * Holds thirteen integer attribute ids in one static array, created when the class loads.
 */
package app.core;

public abstract class ThemeAttrIds {
   public static final int[] attrIds = new int[]{16843071, 16843072, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827};
}
