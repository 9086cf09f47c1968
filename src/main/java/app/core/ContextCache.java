/*
 * Hands out one shared Context for each combination of application, device id and attribution tag.
 * Each context is cached under a string key in a map of weak references, so the cache alone does
 * not keep a context alive. getStableContext builds the key and, under the shared lock, asks
 * lookupInContextMap, which also drops entries whose context was collected. On a miss it creates
 * and stores a new context.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache {
    public static final Object lock = new Object();

    public static final HashMap<String, WeakReference<Context>> contextMap = new HashMap<>();

    /**
     * Returns a cached context derived from the application context of the specified context.
     * Contexts are keyed by application, device id (API 34+) and attribution tag (API 30+);
     * a new one is created when no live cached instance exists.
     */
    public static Context getStableContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int appHash = context.getApplicationContext().hashCode();
        // The device id is read only on API 34 and up; older versions put 0 in the key.
        int deviceId = Build.VERSION.SDK_INT >= 34 ? context.getDeviceId() : 0;
        Context returnedContext = null;
        String attributionTag = Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
        // Example: application hash 12345 on API 29 gives device 0 and a null tag, so the key is
        // "12345-0-null".
        String contextKey = String.format("%d-%d-%s", Integer.valueOf(appHash), Integer.valueOf(deviceId), attributionTag);

        // Lookup and insert happen in one locked block, so a second thread that misses the same
        // key waits and then finds the first thread's entry.
        synchronized (lock) {
            returnedContext = lookupInContextMap(contextKey);
            if (returnedContext == null) {
                // not found - create new one
                if (Build.VERSION.SDK_INT >= 34) {
                    applicationContext = applicationContext.createDeviceContext(context.getDeviceId());
                }

                if (Build.VERSION.SDK_INT >= 30) {
                    String sourceAttributionTag = context.getAttributionTag();

                    // A new attribution context is created only when the tag differs from the one
                    // the context already has; a matching tag keeps that context as it is.
                    if (!Objects.equals(sourceAttributionTag, applicationContext.getAttributionTag())) {
                        applicationContext = applicationContext.createAttributionContext(sourceAttributionTag);
                    }
                }

                // The entry is held weakly: once no caller holds the returned context it can be
                // collected, and a later call for this key builds a new one.
                contextMap.put(contextKey, new WeakReference<>(applicationContext));
                return applicationContext;
            }
        }


        return returnedContext;
    }

    private static Context lookupInContextMap(String contextKey) {
        Context returnedContext = null;

        WeakReference<Context> weakRef = contextMap.get(contextKey);
        if (weakRef != null) {
            // A cleared reference means the context was collected; removing the stale entry lets
            // the caller treat this as a miss.
            if ((returnedContext = weakRef.get()) == null) {
                contextMap.remove(contextKey);
            }
        }

        return returnedContext;
    }
}
