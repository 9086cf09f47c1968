/*
 * A Preference whose id is the mutable timestamp field, so anything that keys items by id sees the
 * id change when timestamp changes. Binding hides the divider above the row.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public final class TimedPreference extends Preference {

/**
 * Stays 0 until assigned; getId returns it directly.
 */
public long timestamp;

    public TimedPreference(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override
    public final long getId() {
        return timestamp;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.setDividerAllowedAbove(false);
    }
}
