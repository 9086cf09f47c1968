/*
 * Holds two shared RefCount values, each created by ImageUtils.newIntBox from 0.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final RefCount primaryValue = ImageUtils.newIntBox(0);
    public static final RefCount secondaryValue = ImageUtils.newIntBox(0);
}
