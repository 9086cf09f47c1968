/*
 * Wraps a constraint-layout core Barrier held in layoutParams: margin and gone-widget calls
 * forward to it, while the type stays in helperType. layoutParams is never assigned here, so it
 * must be set before any forwarding call.
 */
package app.core;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class BarrierHelper extends ConstraintHelper {
    public Barrier layoutParams;
    public int helperType;

    public int getMargin() {
        return this.layoutParams.getMargin();
    }

    public boolean getAllowsGoneWidget() {
        return this.layoutParams.getAllowsGoneWidget();
    }

    public int getType() {
        return this.helperType;
    }

    public void setAllowsGoneWidget(boolean z) {
        this.layoutParams.setAllowsGoneWidget(z);
    }

    public void setDpMargin(int i) {
        // Adds 0.5 before truncating, which rounds the result: 3 dp at density 2.625 gives 7.875 +
        // 0.5 = 8.375, stored as 8.
        this.layoutParams.setMargin((int) ((i * getResources().getDisplayMetrics().density) + 0.5f));
    }

    public void setMargin(int i) {
        this.layoutParams.setMargin(i);
    }

    public void setType(int i) {
        this.helperType = i;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
