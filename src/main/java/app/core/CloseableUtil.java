package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Collection helper its callers name (a new, empty hash set), written from those callers.
 */
public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static Set createSet() {
        return new HashSet();
    }
}
