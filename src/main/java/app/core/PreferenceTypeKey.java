/*
 * Identifies a preference's view type by class name, layout resource and widget layout resource,
 * so two preferences that match on all three are treated as the same type even when they are
 * different objects.
 */
package app.core;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceTypeKey {
    public final String className;
    public final int layoutResId;
    public final int widgetLayoutResId;

    public PreferenceTypeKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResId = preference.getLayoutResource();
        this.widgetLayoutResId = preference.getWidgetLayoutResource();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PreferenceTypeKey)) {
            return false;
        }
        PreferenceTypeKey preferenceTypeKey = (PreferenceTypeKey) obj;
        // Every one of the three parts must match; a subclass with the same layouts still differs
        // because its class name differs.
        return this.layoutResId == preferenceTypeKey.layoutResId && this.widgetLayoutResId == preferenceTypeKey.widgetLayoutResId && TextUtils.equals(this.className, preferenceTypeKey.className);
    }

    @Override
    public final int hashCode() {
        // Standard 17/31 hash, where 527 is 17*31: layout 5 and widget 0 give (532*31+0)*31 =
        // 511252, plus the class-name hash.
        return ((((527 + this.layoutResId) * 31) + this.widgetLayoutResId) * 31) + this.className.hashCode();
    }
}
