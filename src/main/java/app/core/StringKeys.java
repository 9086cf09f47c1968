/*
 * Holds three strings decoded once at class load from TypeUtils.encodedStrings through
 * StringDecoder, and exposes StringDecoder.TABLE as DEFAULT.
 */
package app.core;

public abstract class StringKeys {
    public static final String keyOne;
    public static final String keyTwo;
    public static final String keyThree;
    /**
     * DEFAULT is the same array object as StringDecoder.TABLE, so element writes through either
     * are seen by both.
     */
    public static final String[] DEFAULT = StringDecoder.TABLE;

    static {
        String[] strArr = TypeUtils.encodedStrings;
        keyOne = StringDecoder.decode(-19723413007608L, strArr);
        keyTwo = StringDecoder.decode(-19740592876792L, strArr);
        keyThree = StringDecoder.decode(-19792132484344L, strArr);
    }
}
