/*
 * Animation Property that reads and writes a SwitchCompat's thumb position as a Float, so an
 * animator can move the thumb through setThumbPosition.
 */
package app.core;

import android.util.Property;

import androidx.appcompat.widget.SwitchCompat;

public final class ThumbPositionProperty extends Property {
    @Override
    public final Object get(Object obj) {
        return ((SwitchCompat) obj).mThumbPosition;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((SwitchCompat) obj).setThumbPosition((Float) obj2);
    }

    public ThumbPositionProperty(Class cls, String str) {
        super(cls, str);
    }
}
