package app.core;

import java.lang.reflect.Method;

/**
 * Pairs an index with a reflected Method, made accessible on construction, to form a key. Equality
 * and hash use only the index and the method's name, so overloads that share a name and index
 * count as equal keys.
 */
public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.index = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MethodKey) && this.index == ((MethodKey) obj).index && this.method.getName().equals(((MethodKey) obj).method.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
