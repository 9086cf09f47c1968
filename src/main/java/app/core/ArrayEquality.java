/*
 * Compares two object arrays element by element. Nested Object arrays are compared recursively,
 * primitive arrays and the four ReadOnly collection types are compared by their arrays, and every
 * other element uses equals. The class also extends ContainerBase through two constructors that
 * both pass 0.
 */
package app.core;

import java.util.Arrays;

public class ArrayEquality
        extends ContainerBase
{

    public ArrayEquality() {
        super(0);
    }

    // Check elements are deeply equal
    public static boolean deepEquals( Object[] a1,  Object[] a2) {
        // Identical references, including two nulls, return true at once; if only one argument is
        // null, reading its length below throws NullPointerException.
        if (a1 == a2)
            return true;
        // Arrays of different length are never equal, so the loop only walks indices that both
        // arrays have.
        if (a1.length != a2.length)
            return false;

        for (int i = 0, n = a1.length; i < n; i++) {
            Object e1 = a1[i];
            Object e2 = a2[i];

            // The same reference, or two nulls, counts as a match for this index; after this check
            // a single null means the elements differ.
            if (e1 == e2)
                continue;
            if (e1 == null || e2 == null)
                return false;

            // Figure out whether the two elements are equal
            boolean eq = (e1 instanceof Object[] && e2 instanceof Object[])
                    ? deepEquals((Object[]) e1, (Object[]) e2)
                    : (e1 instanceof byte[] && e2 instanceof byte[])
                    ? Arrays.equals((byte[]) e1, (byte[]) e2)
                    : (e1 instanceof short[] && e2 instanceof short[])
                    ? Arrays.equals((short[]) e1, (short[]) e2)
                    : (e1 instanceof int[] && e2 instanceof int[])
                    ? Arrays.equals((int[]) e1, (int[]) e2)
                    : (e1 instanceof long[] && e2 instanceof long[])
                    ? Arrays.equals((long[]) e1, (long[]) e2)
                    : (e1 instanceof float[] && e2 instanceof float[])
                    ? Arrays.equals((float[]) e1, (float[]) e2)
                    : (e1 instanceof double[] && e2 instanceof double[])
                    ? Arrays.equals((double[]) e1, (double[]) e2)
                    : (e1 instanceof char[] && e2 instanceof char[])
                    ? Arrays.equals((char[]) e1, (char[]) e2)
                    : (e1 instanceof boolean[] && e2 instanceof boolean[])
                    ? Arrays.equals((boolean[]) e1, (boolean[]) e2)
                    : (e1 instanceof ReadOnlyUByteCollection && e2 instanceof ReadOnlyUByteCollection)
                    ? Arrays.equals(((ReadOnlyUByteCollection) e1).storage, ((ReadOnlyUByteCollection) e2).storage)
                    : (e1 instanceof ReadOnlyUShortCollection && e2 instanceof ReadOnlyUShortCollection)
                    ? Arrays.equals(((ReadOnlyUShortCollection) e1).storage, ((ReadOnlyUShortCollection) e2).storage)
                    : (e1 instanceof ReadOnlyUIntCollection && e2 instanceof ReadOnlyUIntCollection)
                    ? Arrays.equals(((ReadOnlyUIntCollection) e1).storage, ((ReadOnlyUIntCollection) e2).storage)
                    : (e1 instanceof ReadOnlyULongCollection && e2 instanceof ReadOnlyULongCollection)
                    ? Arrays.equals(((ReadOnlyULongCollection) e1).storage, ((ReadOnlyULongCollection) e2).storage)
                    : e1.equals(e2);

            // A branch is taken only when both elements have the same array type. Example: an
            // int[] against a long[] falls through to e1.equals(e2), which for arrays compares
            // references and so gives false, ending the comparison.
            if (!eq)
                return false;
        }

        // Reaching here means every index matched; two empty arrays also end here.
        return true;
    }

    /**
     * The int argument is not used, so this constructor behaves like the no-argument one.
     */
    public ArrayEquality(int i) {
        super(0);
    }
}
