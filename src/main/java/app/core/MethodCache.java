/*
 * Static insertion-ordered map that starts empty and is shared by every caller as a cache.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class MethodCache {
    public static final LinkedHashMap cache = new LinkedHashMap();
}
