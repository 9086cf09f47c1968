/*
 * Reacts to model-loading, download and recognition events by updating the views in
 * presenter.contextView and, depending on settings, by speaking, announcing, beeping or vibrating.
 * The class keeps no state of its own: the player, job, recognizer, config and vibration timing it
 * uses all belong to the AppComponent passed in. A detected denomination first passes a gate on
 * item.flag, purchase history and sponsorship. It is then optionally converted to the preferred
 * currency through the exchange rates before reaching the result views, speech and vibration.
 * Download start disables speakButton and switchCurrency; initialization or the error dialog's
 * buttons enable them again.
 */
package app.core

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.valdanex.cashreader.R
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

internal class CurrencyEventHandler(val presenter: AppComponent) : ModelLoadListener {
    override fun onCurrencyInitialized() {
        AppLog.debug("onCurrencyInitialized")
        presenter.run {
            if (isReady()) {
                if (isReady() && recognizer != null) {
                    val settings = appPreferences()
                    // The beep preference counts as on when it has never been saved, so a fresh
                    // install beeps.
                    if (settings.prefs.getBoolean(settings.context.getString(R.string.pref_key_beep), true)) {
                        AppLog.info("Beep enabled")
                        // Listening is stopped before the beep player is created. The beep loop
                        // runs in viewLifecycleOwner.lifecycleScope, so it is cancelled when the
                        // view's lifecycle is destroyed.
                        stopListening()
                        beepPlayer = MediaPlayer.create(context, R.raw.beep)
                        beepJob = viewLifecycleOwner.lifecycleScope.launch { runBeepLoop() }
                    }
                }
                contextView.speakButton.isEnabled = true
                // The download disabled both buttons; once the model is in use both work again.
                contextView.switchCurrency.isEnabled = true
                localizedConfig?.let { config ->
                    contextView.root.post {
                        contextView.currencyName.text = presenter.getString(config.resourceId)
                    }
                }
            }
        }
    }

    override fun onDenominationDetected(item: OutputSpec) {
        presenter.run {
            if (!isReady()) {
                return
            }
            AppLog.info("Found denomination: $item")
            // The result stays locked only when all three hold: item.flag is false, purchase
            // history is not ready and the fallback name is not sponsored. Short-circuiting means
            // localizedConfig!! is evaluated only in that case, and it throws if the config is
            // null there.
            if (!item.flag && (!billing().isPurchaseHistoryReady() && !sponsorManager.isSponsor(localizedConfig!!.fallbackName))) {
                contextView.run {
                    primaryText.isVisible = false
                    secondaryText.isVisible = false
                    resultGroup.isVisible = true
                    hintView.isVisible = true
                }
                // When isFullVersion is set, the locked message is announced through
                // accessibility. Otherwise it goes to TTS, but only if TTS is enabled and idle.
                if (isFullVersion) {
                    presenter.getString(R.string.banknote_onlyinfullversion)
                        .also {
                            contextView.hintView.announceForAccessibility(it)
                        }
                } else if (!tts().isSpeaking && ttsEnabled) {
                    presenter.getString(R.string.banknote_onlyinfullversion)
                        .also {
                            // The spoken text doubles as the utterance id, and QUEUE_FLUSH drops
                            // anything still queued.
                            tts().speak(it, TextToSpeech.QUEUE_FLUSH, null, it)
                        }
                }
            } else {
                // convertedString ends up null when no target currency is set, conversion is
                // switched off (default on), the source already is the target, or either rate is
                // missing.
                val convertedString = appPreferences().getConversionCurrency()?.let { targetCurrency ->
                    val preferences = appPreferences()
                    if (!preferences.prefs.getBoolean(
                            preferences.context.getString(R.string.pref_key_conversion_enabled),
                            true
                        ) || item.source.currencyCode == targetCurrency
                    ) {
                        return@let null
                    }
                    // With at most two and at least zero fraction digits, a rounded 12.0 is
                    // formatted without decimals and 12.34 keeps both digits. Symbol placement
                    // follows the default locale.
                    NumberFormat.getCurrencyInstance()
                        .apply {
                            maximumFractionDigits = 2
                            minimumFractionDigits = 0
                            currency = Currency.getInstance(appPreferences().getConversionCurrency())
                        }
                        .let { format ->
                            val exchangeRates = currencyRepository().exchangeRates
                            val amount = item.number
                            val sourceCurrency = item.source.currencyCode
                            val converted = if (sourceCurrency == targetCurrency) {
                                ConvertedAmount(amount, amount, targetCurrency)
                            } else {
                                exchangeRates.rateFor(sourceCurrency)?.let { sourceRate ->
                                    exchangeRates.rateFor(targetCurrency)?.let { targetRate ->
                                        val value = amount * sourceRate.inverseRate * targetRate.rate
                                        // toInt truncates toward zero, so the fraction of 12.34 is
                                        // 0.34 and a whole value gives 0.
                                        val fraction = value - value.toInt()
                                        // Small remainders are rounded to whole units, others to one decimal place
                                        val rounded = if (!(fraction <= 0f)) {
                                            // For value 12.34 the fraction is 0.34. With inverseRate
                                            // 0.2 this gives 0.068, so the result is 12.0. With
                                            // inverseRate 2 it gives 0.68, so 12.3. With inverseRate
                                            // 5 it gives 1.7, so 12.34 is kept.
                                            val fractionInBase = fraction * targetRate.inverseRate
                                            // Values of 1 or less never take the whole-unit
                                            // branch; they fall through to the one-decimal or
                                            // unchanged cases.
                                            if (fractionInBase < 0.1 && value > 1f) {
                                                value.roundToInt().toFloat()
                                            } else if (fractionInBase < 1f) {
                                                (value * 10f).roundToInt() / 10f
                                            } else {
                                                value
                                            }
                                        } else {
                                            value
                                        }
                                        // The unrounded value is kept alongside the rounded one,
                                        // but only the rounded amount is formatted for display and
                                        // speech.
                                        ConvertedAmount(value, rounded, targetCurrency).also {
                                            // The debug line interleaves fragments taken from the
                                            // string pool with the item, the target currency and
                                            // the converted amount.
                                            val table = StringPool.encoded
                                            AppLog.debug(
                                                StringDecoder.decode(-55131055705008L, table) + item +
                                                    StringDecoder.decode(-55354394004400L, table) + targetCurrency +
                                                    StringDecoder.decode(-55324329233328L, table) + it
                                            )
                                        }
                                    }
                                }
                            }
                            converted?.let {
                                format.format(it.rounded)
                            }
                        }
                }
                // Both item.scale and item.precision are string resource ids. The scale text is
                // used in compact mode or when a conversion will be appended.
                val message = presenter.getString(if (isCompactMode || convertedString != null) item.scale else item.precision)
                // With a conversion, message and converted amount are combined by the
                // conversion_speech resource. Without one, the plain message is spoken.
                val textToSpeak = convertedString
                    ?.let { presenter.getString(R.string.conversion_speech, message, it) }
                    ?: message
                contextView.run {
                    resultGroup.isVisible = true
                    primaryText.isVisible = false
                    primaryText.isVisible = true
                    // A screen reader reads the full spoken sentence, conversion included, rather
                    // than the short formatted number shown as text.
                    primaryText.contentDescription = textToSpeak
                    primaryText.text = item.formatNumber()
                    // The text is written even when convertedString is null, and the next line
                    // then hides it.
                    convertedText.text = "≈ $convertedString"
                    convertedText.isVisible = convertedString != null
                    hintView.isVisible = false
                    if (AccessibilityUtils.isAccessibilityEnabled(requireActivity())) {
                        primaryText.announceForAccessibility(textToSpeak)
                    }
                    when {
                        isCompactMode -> {
                            secondaryText.isVisible = true
                            secondaryText.text = presenter.getString(item.source.nameResId)
                        }

                        convertedString != null -> {
                            secondaryText.isVisible = true
                            secondaryText.text = presenter.getString(item.source.nameResId)
                        }

                        else -> secondaryText.isVisible = false
                    }
                }
                // Speech here is limited to the non-full version. The full version relies on the
                // accessibility announcement above.
                if (!isFullVersion && !tts().isSpeaking && ttsEnabled) {
                    tts().speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, textToSpeak)
                }
                // The whole vibration step is skipped when the config's formatDouble is true.
                if (!localizedConfig!!.formatDouble) {
                    // In the full version, the device counts as muted when the accessibility
                    // stream volume is at most 1, and never before Android O. Otherwise it counts
                    // as muted only when the music stream is at zero. Any exception from the audio
                    // manager is treated as not muted.
                    val isMuted = try {
                        if (isFullVersion) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                false
                            } else {
                                audioManager.value.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY).also {
                                    AppLog.debug("Accesibility volume: $it")
                                } <= 1
                            }
                        } else {
                            audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                        }
                    } catch (e: Exception) {
                        false
                    }
                    AppLog.debug("Is muted: $isMuted")
                    // Vibration is throttled by nextVibrationTime. When muted it vibrates
                    // regardless of preference; when not muted it vibrates only if vibrate-always
                    // is on (default on).
                    vibrationManager.run {
                        if (isMuted) {
                            if (nextVibrationTime < System.currentTimeMillis()) {
                                vibrate(item)
                            }
                        } else if (settings.prefs.getBoolean(
                                settings.context.getString(R.string.pref_key_vibrate_always),
                                true
                            ) && nextVibrationTime < System.currentTimeMillis()
                        ) {
                            vibrate(item)
                        }
                    }
                }
            }
        }
    }

    override fun onCurrencyDownloadStart() {
        AppLog.debug("onCurrencyDownloadStart")
        // With no localizedConfig the start event changes nothing, neither the buttons nor speech.
        presenter.localizedConfig?.let { config ->
            presenter.contextView.run {
                root.post {
                    speakButton.isEnabled = false
                    switchCurrency.isEnabled = false
                    currencyName.text = presenter.getString(config.resourceId)
                }
            }
            if (!presenter.isFullVersion) {
                // The downloading alert is a format string filled with the currency's display
                // name. A null context skips the speech entirely.
                presenter.context
                    ?.let { context ->
                        presenter.getString(R.string.alert_changecurrency_downloading)
                            .format(context.getString(config.resourceId))
                    }
                    ?.let { message ->
                        if (presenter.ttsEnabled) {
                            presenter.tts().speak(message, TextToSpeech.QUEUE_FLUSH, null, message)
                        }
                    }
            }
        }
    }

    override fun onCurrencyDownloadError() {
        AppLog.debug("onCurrencyDownloadError")
        presenter.run {
            // The dialog is built without the isReady() check and is not cancelable, so it closes
            // only through Continue, Settings or Close.
            AlertDialog.Builder(requireActivity())
                .apply {
                    setCancelable(false)
                    setTitle(R.string.alert_changecurrency_failed_title)
                    setMessage(R.string.alert_changecurrency_failed_text)
                    setPositiveButton(R.string.alert_button_continue) { _, _ ->
                        if (isReady()) {
                            // Continue re-enables both buttons without checking whether a
                            // recognizer exists.
                            contextView.speakButton.isEnabled = true
                            contextView.switchCurrency.isEnabled = true
                        }
                    }
                    setNeutralButton(R.string.settings_title) { _, _ ->
                        if (isReady()) {
                            contextView.switchCurrency.isEnabled = true
                            // After the settings choice, speaking is allowed only if a model is in
                            // use (the tree's flag, ocrEnabledOnCountry, is read nowhere else).
                            contextView.speakButton.isEnabled = recognizer != null
                        }
                        // The settings action is delegated to a DialogClickListener, invoked with
                        // a null dialog and index 0 after the buttons are restored.
                        DialogClickListener(presenter, 0).onClick(null, 0)
                    }
                    // Close finishes the hosting activity. activity may be null, in which case
                    // nothing happens.
                    setNegativeButton(R.string.alert_common_close) { _, _ ->
                        activity?.finish()
                    }
                }.show()
            // The spoken form joins the dialog title and text with one space.
            if (!isFullVersion) {
                "${presenter.getString(R.string.alert_changecurrency_failed_title)} ${presenter.getString(R.string.alert_changecurrency_failed_text)}"
                    .let { message ->
                        if (ttsEnabled) {
                            tts().speak(message, TextToSpeech.QUEUE_FLUSH, null, message)
                        }
                    }
            }
        }
    }

    /**
     * The error value is only logged and does not change the shown message.
     */
    override fun onRecognitionError(error: NamedKey) {
        AppLog.error("onRecognitionError: $error")
        presenter.run {
            if (isReady()) {
                stopListening()
                // The same string is shown in currencyName via post and, outside the full version,
                // spoken when TTS is enabled.
                presenter.getString(R.string.recognition_error_message)
                    .also {
                        contextView.root.post {
                            contextView.run {
                                currencyName.text = it
                                currencyName.isVisible = true
                            }
                        }
                        if (!isFullVersion) {
                            if (ttsEnabled) {
                                tts().speak(it, TextToSpeech.QUEUE_FLUSH, null, it)
                            }
                        }
                    }
            }
        }
    }

    override fun resetResultViews() {
        presenter.run {
            if (isReady()) {
                contextView.run {
                    hintView.isVisible = false
                    primaryText.isVisible = false
                    secondaryText.isVisible = false
                    // The children are set to GONE, but the group itself becomes INVISIBLE and so
                    // keeps its layout space for the next result.
                    resultGroup.isInvisible = true
                }
            }
        }
    }
}
