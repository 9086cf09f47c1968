/*
 * Mutable holder of five public fields, including one typed ByteStore, an offset and a length.
 */
package app.core;

public final class SliceRange {
    public int       x;
    public int y;
    public     ByteStore z;
    public       int   offset;
    public      int length;
}
