/*
 * A camera fragment that shows the preview, loads the recognition model of the screen's currency,
 * and asks for camera permission when it lacks it. onCreateView inflates the view. onViewCreated
 * then wires the currency and speak buttons, starts text-to-speech, loads the model and binds the
 * camera. The currency comes from the activity intent's currency_code extra, else from the saved
 * preference, and picking a new currency removes the extra. System services are created lazily.
 * onDestroyView releases the beep player, and onDestroy shuts down speech and releases the send
 * sound.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The main screen's fragment (recognition.MainActivity's): the camera preview, the note found in
 * its frames, told by CurrencyEventHandler. The tree holds its bases (HiltFragment →
 * CameraFrameProcessor → CameraFragment) and its callers, not its body: written from the members
 * they use. Its currency is the intent's currency_code, else the saved one; its model is loaded
 * by the reader's loader, which reports to the event handler.
 */
class AppComponent : HiltFragment() {
    /**
     * These lateinit fields must be assigned before first read; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: AppPreferences
    lateinit var billingClient: BillingClientImpl
    lateinit var sponsorRegistry: SponsorRegistry
    lateinit var eventSink: EventSink
    lateinit var vibrationController: VibrationController
    lateinit var photoInspectionManager: PhotoInspectionManager
    /**
     * Null until currencyRepository() first fetches it from the component; after that the cached
     * value is returned.
     */
    @JvmField var currencyRepository: CurrencyRepository? = null

    lateinit var contextView: ContextView
    @JvmField var localizedConfig: Container? = null
    @JvmField var beepPlayer: MediaPlayer? = null
    @JvmField var beepJob: Job? = null
    @JvmField var sendSound: MediaPlayer? = null
    @JvmField var ttsReady = false
    @JvmField var isCompactMode = false
    /**
     * Created with the fragment, so the same handler receives every load that refresh starts.
     */
    internal val eventHandler = CurrencyEventHandler(this)

    /**
     * Each service is created on the first read of value; SystemServiceFactory's kind number picks
     * which service.
     */
    val accessibilityManager = lazy { SystemServiceFactory(this, 0).invoke() as AccessibilityManager? }
    private val textToSpeech = lazy { SystemServiceFactory(this, 1).invoke() as TextToSpeech }
    val audioManager = lazy { SystemServiceFactory(this, 2).invoke() as AudioManager }

    /** Speech is told once the engine has started. */
    val ttsEnabled: Boolean get() = ttsReady

    /** A screen reader is on: results are announced rather than spoken (a guess from the handler's comments). */
    val isFullVersion: Boolean get() = accessibilityManager.value?.isTouchExplorationEnabled == true
    val sponsorManager: SponsorRegistry get() = sponsorRegistry
    val vibrationManager: VibrationController get() = vibrationController
    /** The model in use (the loader's classifier), null while none is loaded. */
    val recognizer: BitmapClassifier? get() = cashReader.scanner.session
    /** The currency whose model the loader holds (the capture names it in its file names). */
    val model: Container? get() = cashReader.scanner.request

    /**
     * contextView is set in onCreateView, so this is false before the view exists and again once
     * the view is gone.
     */
    fun isReady(): Boolean = view != null && this::contextView.isInitialized
    fun tts(): TextToSpeech = textToSpeech.value
    fun billing(): BillingClientImpl = billingClient
    fun appPreferences(): AppPreferences = appPreferences
    /**
     * Returns the cached repository, or fetches it once from the singleton component reached
     * through the fragment component and caches it.
     */
    fun currencyRepository(): CurrencyRepository = currencyRepository
        ?: ((generatedComponent() as FragmentComponentImpl).singletonComponent.currencyRepositoryProvider.get() as CurrencyRepository)
            .also { currencyRepository = it }
    fun getAppContext(): Context = requireContext().applicationContext
    fun hostContext(): Context? = context

    /**
     * Reads contextView, so it throws if used before onCreateView.
     */
    override val previewView: PreviewView get() = contextView.previewView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contextView = ContextView.inflate(inflater, container, false)
        return contextView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request code lets onActivityResult recognise the currency screen's answer among
        // other results.
        contextView.switchCurrency.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(requireContext(), ChooseCurrencyActivity::class.java), ChooseCurrencyActivity.REQUEST_CODE)
        }
        // Speaks the last result again.
        contextView.speakButton.setOnClickListener {
            contextView.primaryText.contentDescription?.toString()?.let {
                // Nothing is spoken until the engine is ready; QUEUE_FLUSH drops anything still
                // queued, and the spoken text doubles as the utterance id.
                if (ttsEnabled) tts().speak(it, TextToSpeech.QUEUE_FLUSH, null, it)
            }
        }
        // Reading tts() here creates the engine early, so it can be ready before the first result
        // arrives.
        tts()
        refresh()
        // With permission already granted the camera binds now; otherwise the permission launcher
        // asks first.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scheduleBindCameraUseCases()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** A currency chosen on the currency screen replaces the one the screen was opened with. */
    @Deprecated("Fragment result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled screen, keeps the current currency.
        if (requestCode == ChooseCurrencyActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Removing the extra makes refresh read the saved currency instead of the intent's.
            activity?.intent?.removeExtra(CURRENCY_CODE)
            refresh()
        }
    }

    /** Loads the model of the screen's currency (again). */
    fun refresh() {
        // The intent extra comes first and the saved currency second; with neither, nothing loads
        // and localizedConfig keeps its last value.
        val code = activity?.intent?.getStringExtra(CURRENCY_CODE) ?: appPreferences.getSavedCurrency() ?: return
        // A code the reader doesn't know stores null here, and then no load starts.
        localizedConfig = cashReader.lookup(code)
        localizedConfig?.let { cashReader.scanner.startLoad(it, eventHandler) }
    }

    /** Ends the beep loop. */
    fun stopListening() {
        // The job is cancelled and the player released and cleared, so beeping again needs a new
        // player and a new job.
        beepJob?.cancel()
        beepJob = null
        beepPlayer?.release()
        beepPlayer = null
    }

    /** Beeps while the screen looks for a note (the interval is ours). */
    suspend fun runBeepLoop() {
        // Runs until its job is cancelled, with delay as the cancellation point; while beepPlayer
        // is null each pass only waits 1500 ms.
        while (true) {
            beepPlayer?.start()
            delay(BEEP_INTERVAL_MS)
        }
    }

    override fun onDestroyView() {
        stopListening()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only an engine that was created is shut down; reading value without this check would
        // create one just to close it.
        if (textToSpeech.isInitialized()) textToSpeech.value.shutdown()
        sendSound?.release()
        super.onDestroy()
    }

    companion object {
        const val CURRENCY_CODE = "currency_code"
        /**
         * Milliseconds between beeps in runBeepLoop.
         */
        const val BEEP_INTERVAL_MS = 1500L
    }
}
