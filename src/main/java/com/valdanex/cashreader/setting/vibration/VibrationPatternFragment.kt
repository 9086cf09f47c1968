/*
 * Builds a non-persistent screen with one entry per note of the saved currency, in ascending value
 * order; tapping an entry plays that note's pattern through VibrationController. notes looks the
 * saved currency up in the cash reader and returns an empty list when none is saved or found,
 * which leaves an empty screen.
 */
package com.valdanex.cashreader.setting.vibration

import android.os.Bundle
import androidx.preference.Preference
import app.core.AppPreferences
import app.core.ComponentFragment
import app.core.OutputSpec
import app.core.SecureCashReader
import app.core.VibrationController

/**
 * Pattern playback: one entry per note of the saved currency (lowest first), titled by its value;
 * tapping one plays its vibration pattern at the chosen speed. Fields are filled by
 * [ComponentFragment].
 */
class VibrationPatternFragment : ComponentFragment() {
    lateinit var cashReader: SecureCashReader
    lateinit var preferences: AppPreferences
    lateinit var vibrationController: VibrationController

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        for (note in notes()) {
            screen.addPreference(Preference(requireContext()).apply {
                title = getString(note.precision)
                // Keeps taps from writing anything to shared preferences.
                isPersistent = false
                setOnPreferenceClickListener {
                    vibrationController.vibrate(note)
                    true
                }
            })
        }
        preferenceScreen = screen
    }

    /** The notes of the saved currency's definition, lowest value first; none without a currency. */
    internal fun notes(): List<OutputSpec> {
        val container = preferences.getSavedCurrency()?.let { cashReader.lookup(it) } ?: return emptyList()
        // Each entry must be an OutputSpec, or the cast throws. sortedBy is stable, so notes with
        // equal numbers keep their order; numbers 50, 5 and 10 come out as 5, 10, 50.
        return container.entries.map { it as OutputSpec }.sortedBy { it.number }
    }
}
