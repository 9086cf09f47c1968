/*
 * Holds two constant arrays of attribute ids, with two entries in themeAttrs and seven in
 * customAttrs.
 */
package app.core;

public abstract class ThemeAttrs {

	public static final int[] themeAttrs = {
		2130969083,
		2130969418
	};

	public static final int[] customAttrs = {
		16842931,
		2130969093,
		2130969094,
		2130969095,
		2130969144,
		2130969154,
		2130969155
	};

}
