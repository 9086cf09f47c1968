/*
 * Reads and writes primitive values at offsets through a sun.misc.Unsafe, with behaviour picked by
 * the mode field. Modes 0 and 1 act alike in every method: doubles and floats travel as long and
 * int bit patterns, bytes and booleans go through hl3, and isAligned reports false. Mode 2, and
 * any other value, uses Unsafe's typed accessors directly; hasUnsafeAccess and isAligned probe for
 * them by reflection. In each method this.target is cast to Unsafe and does the access, while the
 * parameter named target is the object being read or written.
 */
package app.core;

import java.lang.reflect.Field;

import app.core.hl3;
import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  public final int mode;

  public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
    super(unsafe);
    this.mode = mode;
  }

  @Override
  public final void putDouble2(Object target, long offset, double value) {
    switch (mode) {
      // Stores the double's bit pattern as a long. Double.doubleToLongBits folds every NaN into
      // one canonical NaN, so NaN payloads are not kept, unlike putDouble.
      case 0:
        ((Unsafe) this.target).putLong(target, offset, Double.doubleToLongBits(value));
        break;
      case 1:
        ((Unsafe) this.target).putLong(target, offset, Double.doubleToLongBits(value));
        break;
      default:
        ((Unsafe) this.target).putDouble(target, offset, value);
    }
  }

  @Override
  public final double getDouble2(long offset, Object target) {
    switch (mode) {
      case 0:
        // Mirrors putDouble2: eight bytes are read as a long and reinterpreted, so a value written
        // in mode 0 or 1 reads back unchanged apart from NaN payloads.
        return Double.longBitsToDouble(((Unsafe) this.target).getLong(target, offset));
      case 1:
        return Double.longBitsToDouble(((Unsafe) this.target).getLong(target, offset));
      default:
        return ((Unsafe) this.target).getDouble(target, offset);
    }
  }

  @Override
  public boolean hasUnsafeAccess() {
    switch (this.mode) {
      // Mode 2 also needs the object-plus-offset accessors for byte, boolean, float and double.
      // Class.getMethod throws for any missing one, which lands in the catch and leaves supported
      // false.
      case 2: {
        boolean supported = false;
        if (super.hasUnsafeAccess()) {
          try {
            Class<? extends Unsafe> cls = ((Unsafe) this.target).getClass();
            cls.getMethod("getByte", Object.class, long.class);
            cls.getMethod("putByte", Object.class, long.class, byte.class);
            cls.getMethod("getBoolean", Object.class, long.class);
            cls.getMethod("putBoolean", Object.class, long.class, boolean.class);
            cls.getMethod("getFloat", Object.class, long.class);
            cls.getMethod("putFloat", Object.class, long.class, float.class);
            cls.getMethod("getDouble", Object.class, long.class);
            cls.getMethod("putDouble", Object.class, long.class, double.class);
            supported = true;
          } catch (Throwable e) {
            hl3.goto_(e);
          }
        }
        return supported;
      }
      case 0:
      case 1:
      default:
        return super.hasUnsafeAccess();
    }
  }

  @Override
  public final void putByte2(Object target, long offset, byte value) {
    switch (mode) {
      case 0:
        // Modes 0 and 1 pick one of two hl3 writers by the hl3.continue_ flag instead of calling
        // Unsafe.
        if (hl3.continue_) {
          hl3.throws_(target, offset, value);
        } else {
          hl3.public_(target, offset, value);
        }
        break;
      case 1:
        if (hl3.continue_) {
          hl3.throws_(target, offset, value);
        } else {
          hl3.public_(target, offset, value);
        }
        break;
      case 2:
      default:
        ((Unsafe) this.target).putByte(target, offset, value);
    }
  }

  @Override
  public final void putBoolean2(Object target, long offset, boolean value) {
    switch (mode) {
      case 0:
        // A boolean is written as one byte, 1 for true and 0 for false, through the same hl3 pair
        // as putByte2.
        if (hl3.continue_) {
          hl3.throws_(target, offset, (byte) (value ? 1 : 0));
        } else {
          hl3.public_(target, offset, (byte) (value ? 1 : 0));
        }
        break;
      case 1:
        if (hl3.continue_) {
          hl3.throws_(target, offset, (byte) (value ? 1 : 0));
        } else {
          hl3.public_(target, offset, (byte) (value ? 1 : 0));
        }
        break;
      default:
        ((Unsafe) this.target).putBoolean(target, offset, value);
    }
  }

  @Override
  public final void putFloat2(Object target, long offset, float value) {
    switch (mode) {
      // Writes the float's int bit pattern; Float.floatToIntBits canonicalises NaN, as putDouble2
      // does for doubles.
      case 0:
        ((Unsafe) this.target).putInt(target, offset, Float.floatToIntBits(value));
        break;
      case 1:
        ((Unsafe) this.target).putInt(target, offset, Float.floatToIntBits(value));
        break;
      case 2:
      default:
        ((Unsafe) this.target).putFloat(target, offset, value);
    }
  }

  @Override
  public final boolean getBoolean2(long offset, Object target) {
    switch (mode) {
      // For offset 6, ~3L & offset gives the word at 4 and (6 & 3) << 3 gives a 16-bit shift, so
      // bits 16 to 23 of that word decide the result; any non-zero byte reads as true.
      case 0:
        // Little-endian: read the aligned int word and pick out the addressed byte
        return hl3.continue_
                ? hl3.package__2(offset, target)
                : (byte) (hl3.protected_(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
      case 1:
        return hl3.continue_
                ? hl3.package__2(offset, target)
                : (byte) (hl3.protected_(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
      case 2:
      default:
        return ((Unsafe) this.target).getBoolean(target, offset);
    }
  }

  @Override
  public final float getFloat2(long offset, Object target) {
    switch (mode) {
      case 0:
        return Float.intBitsToFloat(((Unsafe) this.target).getInt(target, offset));
      case 1:
        return Float.intBitsToFloat(((Unsafe) this.target).getInt(target, offset));
      case 2:
      default:
        return ((Unsafe) this.target).getFloat(target, offset);
    }
  }

  @Override
  public final boolean isAligned() {
    switch (this.mode) {
      case 0:
      case 1:
        return false;
      default:
        // Other modes need a non-null Unsafe with objectFieldOffset and getLong, a non-null
        // hl3.default_() result, the address-only get and put methods for byte, int and long, and
        // both copyMemory overloads. Any missing method throws into the catch and gives false.
        Unsafe unsafe = (Unsafe) this.target;
        if (unsafe == null) {
          return false;
        } else {
          try {
            Class<? extends Unsafe> cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", Field.class);
            cls.getMethod("getLong", Object.class, long.class);
            if (hl3.default_() == null) {
              return false;
            } else {
              cls = unsafe.getClass();
              cls.getMethod("getByte", long.class);
              cls.getMethod("putByte", long.class, byte.class);
              cls.getMethod("getInt", long.class);
              cls.getMethod("putInt", long.class, int.class);
              cls.getMethod("getLong", long.class);
              cls.getMethod("putLong", long.class, long.class);
              cls.getMethod("copyMemory", long.class, long.class, long.class);
              cls.getMethod("copyMemory", Object.class, long.class, Object.class, long.class, long.class);
              return true;
            }
          } catch (Throwable e) {
            hl3.goto_(e);
          }
        }
        return false;
    }
  }
}
