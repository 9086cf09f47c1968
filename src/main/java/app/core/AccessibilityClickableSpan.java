/*
 * A clickable text span that, when clicked, asks an accessibility node to perform one fixed
 * action, passing the span's own identifier as an argument so the handler can tell which span was
 * used.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat owner;
    public final int spanAction;

    public AccessibilityClickableSpan(int actionId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat owner, int spanAction) {
        this.actionId = actionId;
        this.owner = owner;
        this.spanAction = spanAction;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The identifier is sent under this key as part of the action's argument bundle.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.actionId);
        this.owner.performAction(this.spanAction, bundle);
    }
}
