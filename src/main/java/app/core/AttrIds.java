/*
 * Holds four public int arrays of fixed identifiers as shared constants; the class is abstract and
 * declares nothing else.
 */
package app.core;

public abstract class AttrIds {
    public static final int[] FIRST_ATTRS = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969084};
    public static final int[] SECOND_ATTRS = new int[]{2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989};
    public static final int[] THIRD_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968980, 2130968990, 2130968991, 2130968992, 2130969572};
    /**
     * Two of these values also appear in SECOND_ATTRS and one in THIRD_ATTRS.
     */
    public static final int[] FOURTH_ATTRS = new int[]{2130968988, 2130968989, 2130968991};
}
