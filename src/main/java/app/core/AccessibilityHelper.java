package app.core;

import android.graphics.Rect;
import android.view.View;

public abstract class AccessibilityHelper extends AccessibilityDelegateBase {
    public int state;

    static {
        new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override // app.core.AccessibilityDelegateBase
    public final BaseHandler getNodeProvider(View view) {
        // Returning null means no custom node provider is offered for the view.
        return null;
    }

    public void onStateChanged() {
    }

    @Override // app.core.AccessibilityDelegateBase
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper info) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, info.info);
        // onStateChanged runs only after the platform delegate has filled the node info.
        onStateChanged();
    }

    public final void setState(int i) {
        int previous = this.state;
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
