/*
 * Single-method callback that receives a chosen Preference.
 */
package app.core;

import androidx.preference.Preference;

public interface PreferenceChoiceListener {
    void onPreferenceChosen(Preference preference);
}
