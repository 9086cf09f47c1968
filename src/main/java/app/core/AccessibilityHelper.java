/*
 * Accessibility delegate base that keeps an integer state and lets subclasses react through
 * onStateChanged each time the view's node info is initialized, after the default initialization
 * has run.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public abstract class AccessibilityHelper extends AccessibilityDelegateCompat {
    public int state;

    static {
        new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        // Supplies no node provider, so the platform relies on the view's own node info.
        return null;
    }

    /**
     * Hook run from onInitializeAccessibilityNodeInfo; it does nothing unless a subclass overrides
     * it.
     */
    public void onStateChanged() {
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        onStateChanged();
    }

    public final void setState(int i) {
        int previous = this.state;
        // Setting the value the state already holds is a no-op.
        if (previous != i) {
            this.state = i;
            if (i != Integer.MIN_VALUE) {
                throw null;
            }
            if (previous != Integer.MIN_VALUE) {
                throw null;
            }
        }
    }
}
