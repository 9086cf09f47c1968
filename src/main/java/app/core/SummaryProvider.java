package app.core;

import androidx.preference.Preference;

/**
 * Provides summary text for Preferences.
 */
public interface SummaryProvider {
    /**
     * Provides text to be used as a summary for a given Preference.
     *
     * @param preference The Preference whose data will be used.
     * @return Summary text.
     */
    CharSequence provideSummary(Preference preference);
}
