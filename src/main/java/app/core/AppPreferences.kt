/*
 * Wraps the default SharedPreferences for currency codes, camera facing and vibration speed. Enum
 * reads compare the stored string against string resources, so stored values and resources must
 * match, and unmatched values fall back to REAR or NORMAL. The conversion currency falls back to
 * the saved currency and copies it into its own key on first read.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valdanex.cashreader.R
import timber.log.Timber

class AppPreferences(
    val context: Context
) {

    companion object {
        /**
         * Runs once when the class is initialized and calls StringTable.lookup for fixed keys;
         * nothing is kept from the results.
         */
        init {
            StringTable.lookup(-35030676450552L)
            StringTable.lookup(-35099395927288L)
            StringTable.lookup(-35189590240504L)
            StringTable.lookup(-35228244946168L)
            StringTable.lookup(-35339914095864L)
            StringTable.lookup(-35412928539896L)
            StringTable.lookup(-35473058082040L)
            StringTable.lookup(-35524597689592L)
            StringTable.lookup(-35576137297144L)
            StringTable.lookup(-35662036643064L)
        }
    }

    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getSavedCurrency(): String? {
        // Uses the same decoded key as setSavedCurrency, so the two must change together. Returns
        // null when the key is unset.
        return prefs.getString(StringDecoder.decode(-33424358681848L, StringTable.table), null)
    }
    fun getConversionCurrency(): String? {
        val conversionCurrencyCode = prefs.getString(context.getString(R.string.pref_key_conversion_currency), null)

        // When the conversion currency is unset, the saved currency is copied in, unless it equals
        // the decoded value checked below, which returns null and stores nothing.
        if (conversionCurrencyCode == null) {
            val currency = getSavedCurrency()
            Timber.d(StringDecoder.decode(-34807338151160L, StringTable.table) + getSavedCurrency())
            if (currency == StringDecoder.decode(-34828812987640L, StringTable.table)) {
                return null
            }
            // Storing the value here lets later calls read the key directly. A null saved currency
            // makes putString remove the key.
            saveConversionCurrency(currency)
            return currency
        }

        return conversionCurrencyCode
    }

    fun getCameraFacing(): LensFacing {
        val value = prefs.getString(
            context.getString(R.string.pref_key_toggle_camera),
            context.getString(R.string.pref_value_toggle_camera_rear)
        )
        return if (value == context.getString(R.string.pref_value_toggle_camera_front)) {
            LensFacing.FRONT
        } else {
            LensFacing.REAR
        }
    }

    fun getVibrationSpeed(): ScrollSpeed {
        val value = prefs.getString(
            context.getString(R.string.pref_key_vibrate_speed),
            context.getString(R.string.pref_value_vibrations_speed_normal)
        )
        // Any value other than the slow or fast value, including stale strings, becomes NORMAL.
        return when (value) {
            context.getString(R.string.pref_value_vibrations_speed_slow) -> ScrollSpeed.SLOW
            context.getString(R.string.pref_value_vibrations_speed_fast) -> ScrollSpeed.FAST
            else -> ScrollSpeed.NORMAL
        }
    }

    fun setSavedCurrency(currency: String?) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(StringDecoder.decode(-33424358681848L, StringTable.table), currency).apply()
    }

    fun saveConversionCurrency(currency: String?) {
        prefs.edit().putString(context.getString(R.string.pref_key_conversion_currency), currency).apply()
    }
}
