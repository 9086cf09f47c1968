/*
 * Works out at class load whether sun.misc.Unsafe and a platform memory class can be used, picks a
 * MemoryAccessor variant to match, and exposes static raw reads and writes on objects and arrays
 * through it. The support flags and the byte array base offset are computed once in the static
 * initializer. Every accessor method dereferences MEMORY_ACCESSOR, so calling one when it is null
 * throws NullPointerException. The byte-level helpers emulate single-byte access: they read the
 * enclosing aligned int, replace one byte, and write the int back.
 */
package app.core;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
    /**
     * True only when an accessor exists and reports isAligned.
     */
    public static final boolean ARRAY_OPS_SUPPORTED;
    /**
     * Offset of element 0 in a byte[], or -1 when field operations are unsupported; putByte adds
     * it to the caller's index.
     */
    public static final long BYTE_ARRAY_BASE_OFFSET;
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    /**
     * Memory class taken from PlatformInfo; checkUnsafeSupport probes it for peek and poke
     * methods.
     */
    public static final Class MEMORY_CLASS;
    public static final MemoryAccessor MEMORY_ACCESSOR;
    public static final Unsafe UNSAFE;
    public static final boolean FIELD_OPS_SUPPORTED;

    static {
        Unsafe unsafe = null;
        // Any failure to obtain Unsafe, whether a missing class or denied access, leaves it null,
        // and then no accessor is created.
        try {
            Object unsafeObj = AccessController.doPrivileged(new ReflectiveLookup(3));
            unsafe = (Unsafe) unsafeObj;
        } catch (Throwable th) { }
        UNSAFE = unsafe;
        MEMORY_CLASS = PlatformInfo.memoryClass;
        // Probes whether the memory class has peek and poke methods that take a long address, then
        // whether it has ones that take an int address.
        boolean longMemorySupported = checkUnsafeSupport(Long.TYPE);
        boolean intMemorySupported = checkUnsafeSupport(Integer.TYPE);
        MemoryAccessor memoryAccessor = null;
        // Off Android, any available Unsafe gets variant 2. On Android, a long-address memory
        // class gives variant 1, an int-address one gives variant 0, and neither leaves the
        // accessor null.
        if (UNSAFE != null) {
            if (PlatformInfo.isAndroid()) {
                if (longMemorySupported) { memoryAccessor = new UnsafeMemoryAccessor(UNSAFE, 1); }
                else if (intMemorySupported) { memoryAccessor = new UnsafeMemoryAccessor(UNSAFE, 0); }
            } else { memoryAccessor = new UnsafeMemoryAccessor(UNSAFE, 2); }
        }
        MEMORY_ACCESSOR = memoryAccessor;
        MemoryAccessor accessor = MEMORY_ACCESSOR;
        ARRAY_OPS_SUPPORTED = accessor == null ? false : accessor.isAligned();
        FIELD_OPS_SUPPORTED = accessor == null ? false : accessor.hasUnsafeAccess();
        // Each offset lookup here is guarded by FIELD_OPS_SUPPORTED and yields -1 when it is
        // false.
        BYTE_ARRAY_BASE_OFFSET = arrayBaseOffset2(byte[].class);
        arrayBaseOffset2(boolean[].class);
        checkArrayIndexScale(boolean[].class);
        arrayBaseOffset2(int[].class);
        checkArrayIndexScale(int[].class);
        arrayBaseOffset2(long[].class);
        checkArrayIndexScale(long[].class);
        arrayBaseOffset2(float[].class);
        checkArrayIndexScale(float[].class);
        arrayBaseOffset2(double[].class);
        checkArrayIndexScale(double[].class);
        arrayBaseOffset2(Object[].class);
        checkArrayIndexScale(Object[].class);
        Field field = addressField();
        if (field != null && accessor != null) { ((Unsafe) accessor.unsafe).objectFieldOffset(field); }
    }

    public static void checkArrayIndexScale(Class cls) {
        if (FIELD_OPS_SUPPORTED) { ((Unsafe) MEMORY_ACCESSOR.unsafe).arrayIndexScale(cls); }
    }

    /**
     * Unsafe does no bounds checking, so index must lie within target; for example, index 3 writes
     * to BYTE_ARRAY_BASE_OFFSET + 3.
     */
    public static void putByte(byte[] target, byte byteValue, long index) {
        long j = BYTE_ARRAY_BASE_OFFSET;
        MEMORY_ACCESSOR.putByte2(target, j + index, byteValue);
    }

    /**
     * Example: offset 6 aligns down to 4 and byteIndex is (6 & 3) << 3 = 16, so bits 16 to 23 of
     * the int at 4 are replaced, and the inverted mask keeps the other three bytes. Masking
     * byteValue with 255 stops a negative byte from sign-extending over them.
     */
    public static void putByteLittleEndian(Object target, long offset, byte byteValue) {
        long alignedOffset = (offset & -4);
        int current = getInt2(alignedOffset, target);
        int byteIndex = ((int) offset & 3) << 3;
        putInt2(((255 & byteValue) << byteIndex) | (current & ((255 << byteIndex) ^ -1)), alignedOffset, target);
    }

    public static void putInt2(int value, long offset, Object target) {
        ((Unsafe) MEMORY_ACCESSOR.unsafe).putInt(target, offset, value);
    }

    /**
     * Mirrors the byte position of the little-endian variant: offset 6 gives ((6 & 3) ^ 3) << 3 =
     * 8, so bits 8 to 15 of the int at 4 are replaced.
     */
    public static void putByteBigEndian(Object target, long offset, byte byteValue) {
        long alignedOffset = (offset & -4);
        int current = getInt2(alignedOffset, target);
        int byteIndex = ((int) (offset & 3) ^ 3) << 3;
        putInt2(((255 & byteValue) << byteIndex) | (current & ((255 << byteIndex) ^ -1)), alignedOffset, target);
    }

    /**
     * Uses the same mirrored byte position as putByteBigEndian: offset 5 reads the int at 4 and
     * shifts right by ((1 ^ 3) << 3) = 16, then any non-zero low byte counts as true.
     */
    public static boolean getBoolean(long offset, Object target) {
        int current = getInt2((offset & -4), target);
        int shift = ((int) (offset & 3) ^ 3) << 3;
        byte b = (byte) ((current >>> shift) & 255);
        if (b != 0) { return true; } return false;
    }

    public static int getInt2(long offset, Object target) { return ((Unsafe) MEMORY_ACCESSOR.unsafe).getInt(target, offset); }

    public static void putObject2(long offset, Object target, Object obj) {
        ((Unsafe) MEMORY_ACCESSOR.unsafe).putObject(target, offset, obj);
    }

    public static Object getObject2(long offset, Object target) { return ((Unsafe) MEMORY_ACCESSOR.unsafe).getObject(target, offset); }

    public static long getLong2(long offset, Object target) { return ((Unsafe) MEMORY_ACCESSOR.unsafe).getLong(target, offset); }

    public static void putLong2(Object target, long offset, long longValue) {
        ((Unsafe) MEMORY_ACCESSOR.unsafe).putLong(target, offset, longValue);
    }

    /**
     * On Android, prefers Buffer's effectiveDirectAddress and returns it without a type check.
     * Otherwise, or when it is absent, it falls back to address, accepted only when that field is
     * a long. Lookup failures give null.
     */
    public static Field addressField() {
        Field field;
        if (PlatformInfo.isAndroid()) {
            try {
                field = Buffer.class.getDeclaredField("effectiveDirectAddress");
            } catch (Throwable unused) {
                field = null;
            }
            if (field != null) { return field; }
        }
        try {
            field = Buffer.class.getDeclaredField("address");
        } catch (Throwable unused2) {
            field = null;
        }
        if (field != null && field.getType() == Long.TYPE) { return field; }
        return null;
    }

    /**
     * Returns -1 as a sentinel when field operations are unsupported.
     */
    public static int arrayBaseOffset2(Class cls) { if (FIELD_OPS_SUPPORTED) { return ((Unsafe) MEMORY_ACCESSOR.unsafe).arrayBaseOffset(cls); } return -1; }

    public static void logMissingPlatformMethod(Throwable throwable) {
        Logger logger = Logger.getLogger(UnsafeUtil.class.getName());
        logger.log(Level.WARNING, "platform method missing - proto runtime falling back to safer methods: " + throwable);
    }

    /**
     * Returns false off Android without probing. On Android, cls is the address type, and each
     * listed peek or poke method must exist with cls as its first parameter. Any missing method,
     * or a null memory class, is caught and makes the whole check false.
     */
    public static boolean checkUnsafeSupport(Class cls) {
        if (!PlatformInfo.isAndroid()) { return false; }
        try {
            Class memoryClass = MEMORY_CLASS;
            Class<Boolean> cls2 = Boolean.TYPE;
            Class[] clsArr = new Class[2];
            clsArr[0] = cls;
            clsArr[1] = cls2;
            memoryClass.getMethod("peekLong", clsArr);
            Class[] clsArr2 = new Class[3];
            clsArr2[0] = cls;
            clsArr2[1] = Long.TYPE;
            clsArr2[2] = cls2;
            memoryClass.getMethod("pokeLong", clsArr2);
            Class[] clsArr3 = new Class[3];
            clsArr3[0] = cls;
            Class<Integer> cls3 = Integer.TYPE;
            clsArr3[1] = cls3;
            clsArr3[2] = cls2;
            memoryClass.getMethod("pokeInt", clsArr3);
            Class[] clsArr4 = new Class[2];
            clsArr4[0] = cls;
            clsArr4[1] = cls2;
            memoryClass.getMethod("peekInt", clsArr4);
            memoryClass.getMethod("pokeByte", cls, Byte.TYPE);
            memoryClass.getMethod("peekByte", cls);
            memoryClass.getMethod("pokeByteArray", cls, byte[].class, cls3, cls3);
            memoryClass.getMethod("peekByteArray", cls, byte[].class, cls3, cls3);
            return true;
        } catch (Throwable th) { return false; }
    }
}
