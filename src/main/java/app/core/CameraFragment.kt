package app.core

import android.app.AlertDialog
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.valdanex.cashreader.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class CameraFragment : Fragment() {

    protected var cameraHolder: CameraProviderHolder? = null
    protected var cameraCapture: CameraCaptureHolder? = null

    private lateinit var cameraExecutor: ExecutorService
    protected var cameraSession: ImageAnalysisUseCase? = null

    private var bindGeneration = 0
    protected var bound = false
    protected var mirrorEnabled = false

    protected var cameraSettings: CameraSelectorHolder? = null

    protected val displayManager by lazy {
        requireContext().getSystemService(
            Context.DISPLAY_SERVICE
        ) as DisplayManager
    }
    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ResultContract()
        ) { granted: Boolean ->
            if (granted) {
                scheduleBindCameraUseCases()
            } else {
                showPermissionDialog()
            }
        }


    abstract val previewView: PreviewView

    fun scheduleBindCameraUseCases() {
        AppLog.log("bindCameraUseCases")

        // Each request gets a new id. The increment in onDestroyView means no earlier id equals
        // the current counter.
        val generationId: Int = ++bindGeneration

        previewView.post(MultiTaskRunnable(generationId, 2, this))
    }

    abstract fun bindPreview(request: ImageProxy)

    fun showPermissionDialog() {
        val context = context ?: return
        // The dialog cannot be cancelled, so it closes only through the positive button's
        // listener.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
            setCancelable(false)
            setTitle(titleText)
            setMessage(messageText)
            setPositiveButton(
                positiveText,
                ClickListener(this@CameraFragment, 1)
            )
        }
        builder.show()
    }

    override fun onDestroyView() {
        AppLog.log("onDestroyView Camera fragment")

        // Marked unbound and the generation advanced before teardown, so work scheduled earlier
        // carries an outdated id.
        bound = false
        bindGeneration++

        super.onDestroyView()

        cameraSession?.apply {
            // The analyzer is detached and the state notified under the session lock, and only
            // then are the handler and executor dropped.
            synchronized(lock) {
                analyzer?.setAnalyzer(null, null)
                if (analyzerHandler != null) {
                    state = UseCaseState.INACTIVE
                    notifyState()
                }

                analyzerHandler = null
                analysisExecutor = null
            }
        }

        cameraSession = null


        cameraSettings = null
        cameraHolder = null
        cameraCapture = null

        // The executor is lateinit and created in onViewCreated. This assumes onViewCreated ran
        // for this view.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Starts at -1 so the first onDisplayChanged with a readable rotation always schedules a
     * rebind.
     */
    private var lastRotation = -1
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {

        }

        override fun onDisplayRemoved(displayId: Int) {

        }

        override fun onDisplayChanged(displayId: Int) {
            // Nothing happens while the view is detached or has no display.
            val rotation = view?.display?.rotation ?: return
            if (rotation != lastRotation) {
                lastRotation = rotation
                scheduleBindCameraUseCases()
            }
        }
    }

    protected val messageText: String by lazy {
        getString(R.string.required_permissions_not_granted)
    }

    protected val titleText: String by lazy {
        getString(R.string.permission_dialog_title)
    }

    protected val positiveText: String by lazy {
        getString(R.string.permission_dialog_positive)
    }

    protected val settingsText: String by lazy {
        getString(R.string.permission_dialog_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.cameraExecutor = Executors.newSingleThreadExecutor()
        // A null handler delivers callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(displayListener, null)
    }

    protected var lensFacing = 1

    override fun onResume() {
        super.onResume()

        // The mirror setting is reapplied on every resume while a camera holder exists.
        cameraHolder?.apply {
            camera.setMirrorEnabled(mirrorEnabled)
        }
    }
}
