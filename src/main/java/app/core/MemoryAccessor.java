/*
 * Abstract base whose single target field each method reads as its own type: a bounded ArrayDeque,
 * an identity set, an Unsafe, a FileSerializer or a VisibilityState. The constructor used decides
 * which methods work, since each one casts target and a mismatch throws ClassCastException.
 * Subclasses supply the membership callbacks and the typed field accessors.
 */
package app.core;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import sun.misc.Unsafe;

public abstract class MemoryAccessor implements ContextProvider {
    public final Object target;

    /**
     * Kind 3 builds a set that compares elements by identity; every other kind builds a deque
     * sized for enqueue's 20-item limit.
     */
    public MemoryAccessor(int kind) {
        switch (kind) {
            default:
                this.target = new ArrayDeque(20);
                return;
            case 3:
                this.target = Collections.newSetFromMap(new IdentityHashMap());
                return;
        }
    }

    /**
     * Looks up a fixed list of field and array access methods on the Unsafe in target. Any missing
     * method is logged and reported as false, and a null target also gives false.
     */
    public boolean hasUnsafeAccess() {
        Unsafe unsafe = (Unsafe) this.target;
        if (unsafe == null) {
            return false;
        }
        try {
            Class cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", new Class[]{Field.class});
            Class longType = Long.TYPE;
            cls.getMethod("arrayBaseOffset", new Class[]{Class.class});
            cls.getMethod("arrayIndexScale", new Class[]{Class.class});
            cls.getMethod("getInt", new Class[]{Object.class, longType});
            cls.getMethod("putInt", new Class[]{Object.class, longType, Integer.TYPE});
            cls.getMethod("getLong", new Class[]{Object.class, longType});
            cls.getMethod("putLong", new Class[]{Object.class, longType, longType});
            cls.getMethod("getObject", new Class[]{Object.class, longType});
            cls.getMethod("putObject", new Class[]{Object.class, longType, Object.class});
            return true;
        } catch (Throwable e) {
            UnsafeUtil.logMissingPlatformMethod(e);
            return false;
        }
    }

    /**
     * The size is read before the change, so onFirstAdded fires only on an empty set, and
     * onLastRemoved only when an actual removal took out the sole element.
     */
    public void updateMembership(Object element, boolean added) {
        Set set = (Set) this.target;
        int size = set.size();
        if (added) {
            set.add(element);
            if (size == 0) {
                onFirstAdded();
            }
        } else if (set.remove(element) && size == 1) {
            onLastRemoved();
        }
    }

    @Override
    public ValueCodec createSink(Callback4 callback4) {
        return new MultiTypeLoader(2, (FileSerializer) this.target);
    }

    /**
     * Once 20 items are queued, further releasables are dropped without being stored.
     */
    public void enqueue(Releasable releasable) {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(releasable);
        }
    }

    public MemoryAccessor(Object value) {
        this.target = value;
    }

    public MemoryAccessor(VisibilityState visibilityState) {
        this.target = visibilityState;
    }

    /**
     * Returns false only when the current and stored visibility differ and one of them is VISIBLE.
     * A null view counts as null visibility.
     */
    public boolean isVisibilityChanged() {
        VisibilityState visibilityState = (VisibilityState) this.target;
        Visibility visibility = null;
        View view = visibilityState.holder.view;
        if (view != null) {
            visibility = VisibilityUtils.getVisibility(view);
        }
        Visibility stateVisibility = visibilityState.visibility;
        if (visibility != stateVisibility) {
            if (visibility == Visibility.VISIBLE || stateVisibility == Visibility.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    public abstract boolean isAligned();

    public abstract void putByte2(Object object, long offset, byte value);

    public abstract void putDouble2(Object object, long offset, double value);

    public abstract void putFloat2(Object object, long offset, float value);

    /**
     * The getters take the offset before the object, the reverse order of the put methods.
     */
    public abstract boolean getBoolean2(long offset, Object object);

    public abstract float getFloat2(long offset, Object object);

    public abstract double getDouble2(long offset, Object object);

    public abstract void putBoolean2(Object object, long offset, boolean value);
}
