/*
 * Shows the settings preference screen and keeps the full-version entry's summary in step with the
 * subscription state. onViewCreated starts SettingsCollector in the view lifecycle's scope, and
 * showSubscriptionState turns a state into that entry's summary text. billingClient must be
 * injected before subscriptionManager is first read, or the lazy initializer throws
 * UninitializedPropertyAccessException.
 */
package com.valdanex.cashreader.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import app.core.AppPreferences
import app.core.BillingClientImpl
import app.core.DeviceInfo
import app.core.InjectableFragmentBase
import app.core.SecureCashReader
import app.core.SettingsCollector
import app.core.SubscriptionManager
import app.core.SubscriptionState
import app.core.VibrationController
import com.valdanex.cashreader.R
import com.valdanex.cashreader.subscription.SubscriptionActivity
import kotlinx.coroutines.launch

/**
 * The settings ([R.xml.preferences]); its fields are filled by [InjectableFragmentBase]. While it
 * is resumed, [SettingsCollector] shows the subscription state on the full-version entry.
 */
class SettingsFragment : InjectableFragmentBase() {
    lateinit var vibrationController: VibrationController
    lateinit var appPreferences: AppPreferences
    lateinit var billingClient: BillingClientImpl
    lateinit var deviceInfo: DeviceInfo
    lateinit var cashReader: SecureCashReader

    /** The subscription state of the injected billing client. */
    val subscriptionManager: SubscriptionManager by lazy { SubscriptionManager(billingClient) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope is cancelled when the view is destroyed, so a recreated view
        // starts a fresh collector instead of piling up one per view.
        viewLifecycleOwner.lifecycleScope.launch { SettingsCollector(this@SettingsFragment, 1).invoke(this) }
    }

    fun lifecycleOwner() = viewLifecycleOwner

    /** Shows the state as the subscription screen names it. */
    fun showSubscriptionState(state: SubscriptionState) {
        // findPreference gives null when the key is not on the screen, and then the summary is
        // left alone.
        findPreference<Preference>(getString(R.string.pref_key_subscription))?.summary =
            getString(SubscriptionActivity.stateName(state))
    }
}
