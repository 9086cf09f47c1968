/*
 * One accessor class serving four view properties, chosen by variant: 0 is checked state, 1 is
 * text through ViewAccessors, 2 is text through TextAccessors, and any other value is selected
 * state. The constructor passes the resource id, view class, index and count to the base fields.
 * getValue and setValue delegate to the matching helper, and compareValues reports whether two
 * values differ.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends BaseView {
    public final int variant;

    public ViewPropertyAccessor(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.variant = i4;
        this.resourceId = i;
        this.viewClass = cls;
        this.index = i2;
        this.count = i3;
    }

    @Override // app.core.BaseView
    public final boolean compareValues(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // A null Boolean counts as false.
                Boolean first = (Boolean) obj;
                Boolean second = (Boolean) obj2;
                // For example, null against FALSE gives false because both count as false, while
                // null against TRUE gives true.
                return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
            }
            case 1:
                // TextUtils.equals treats two nulls as equal, but null against "" counts as
                // different, so the result is true.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            // Every variant other than 0, 1 and 2 uses the Boolean comparison for selected state.
            default: {
                Boolean first = (Boolean) obj;
                Boolean second = (Boolean) obj2;
                return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
            }
        }
    }

    @Override // app.core.BaseView
    public final Object getValue(View view) {
        switch (this.variant) {
            case 0:
                return ViewAccessors.getChecked(view);
            case 1:
                return ViewAccessors.getText(view);
            case 2:
                return TextAccessors.getText(view);
            default:
                return ViewAccessors.getSelected(view);
        }
    }

    @Override // app.core.BaseView
    public final void setValue(View view, Object obj) {
        // Variant 0 and the default cast to Boolean, and variants 1 and 2 cast to CharSequence, so
        // a value of the other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                ViewAccessors.setChecked(view, (Boolean) obj);
                return;
            case 1:
                ViewAccessors.setText(view, (CharSequence) obj);
                return;
            case 2:
                TextAccessors.setText(view, (CharSequence) obj);
                return;
            default:
                ViewAccessors.setSelected(view, (Boolean) obj);
                return;
        }
    }
}
