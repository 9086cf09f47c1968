/*
 * Searches a view tree depth first for a view that has unhandled-key listeners, visiting only
 * views recorded in the listener map.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valdanex.cashreader.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyFinder {
    /**
     * Shared by all instances, because it is static.
     */
    public static final ArrayList sPendingRoots = new ArrayList();
    public SparseArray tagMap;
    public WeakHashMap viewListeners;
    public WeakReference rootRef;

    public final View findUnhandledKeyTarget(View root) {
        WeakHashMap weakHashMap = this.viewListeners;
        // A view missing from the map, or any view when the map is null, ends the search for that
        // whole subtree.
        if (weakHashMap == null || !weakHashMap.containsKey(root)) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) root;
            // Children are tried from the highest index down, and any match in a descendant is
            // returned before the view's own tag is checked.
            for (int i = rootGroup.getChildCount() - 1; i >= 0; i--) {
                View targetCandidate = findUnhandledKeyTarget(rootGroup.getChildAt(i));
                if (targetCandidate != null) {
                    return targetCandidate;
                }
            }
        }
        // Only the last entry in the tag's listener list is examined.
        Object tag = root.getTag(R.id.tag_unhandled_key_listeners);
        if (tag != null) {
            ArrayList listeners = (ArrayList) tag;
            int i2 = listeners.size() - 1;
            if (i2 >= 0) {
                Object l = listeners.get(i2);
                l.getClass();
                Checks.throwClassCast();
                return null;
            }
        }
        return null;
    }
}
