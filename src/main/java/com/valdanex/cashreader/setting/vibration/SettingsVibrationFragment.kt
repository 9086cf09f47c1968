package com.valdanex.cashreader.setting.vibration

import android.os.Bundle
import androidx.preference.Preference
import app.core.HiltFragmentBase
import app.core.VibrationController
import com.valdanex.cashreader.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsVibrationFragment : HiltFragmentBase() {

    @Inject
    lateinit var vibrationManager: VibrationController

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_vibration, rootKey)
    }

    /**
     * The check runs on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()

        // Without amplitude support the haptic preference is disabled and its summary marks it
        // unsupported. If the key is absent, nothing changes.
        if (!vibrationManager.supportsAmplitude()) {
            findPreference<Preference?>(
                getString(R.string.pref_key_vibrate_haptic)
            )?.run {
                isEnabled = false
                summary = getString(R.string.not_supported)
            }
        }
    }

}
