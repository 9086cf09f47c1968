/*
 * Reads the length and element width of a primitive array chosen by kind: 0 means byte[], any
 * other value means int[].
 */
package app.core;

public final class ArrayLengthAccessor {
    public final int kind;

    public ArrayLengthAccessor(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Width in bytes: 1 for byte[], 4 for int[].
     */
    public final int elementSize() {
        int a = this.kind;
        switch(a) {
            case 0: {
                return 1;
            }
            default: {
                return 4;
            }
        }
    }

    /**
     * The argument is cast without a check, so it must match kind; an int[] passed with kind 0
     * throws ClassCastException.
     */
    public final int lengthOf(Object array) {
        int a = this.kind;
        switch(a) {
            // return byte array length
            case 0: {
                return ((byte[])array).length;
            }
            // return integer array length
            default: {
                return ((int[])array).length;
            }
        }
    }
}
