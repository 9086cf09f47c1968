/*
 * Reads the JVM's Unsafe instance once, at class initialisation, from its private static field by
 * reflection. If the field cannot be found or read, initialisation fails with
 * ExceptionInInitializerError.
 */
package app.core;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * The holder of {@code sun.misc.Unsafe} that the atomic fields of the coroutine and queue copies go
 * through (their field updaters, compiled down to offsets on it). The tree names it but lacks it.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // get takes null because theUnsafe is a static field.
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
