/*
 * Holds one public static table of twelve ints in ascending order.
 */
package app.core;

public abstract class StyleableAttrs {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130968952, 2130968953, 2130968954, 2130968955,
            2130968956, 2130969092, 2130969339, 2130969388, 2130969404};
}
