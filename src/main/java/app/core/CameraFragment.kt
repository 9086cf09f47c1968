/*
 * Base fragment for a CameraX screen: it keeps the camera objects, an analysis executor and a
 * rebind on rotation, and leaves the preview view and frame handling to subclasses. The executor
 * and the display listener are set up in onViewCreated and released in onDestroyView. A permission
 * result either schedules a bind or shows a dialog the user cannot cancel. Each bind request is
 * posted to the preview view with a fresh generation number, and destroying the view bumps that
 * number and clears bound and every camera reference.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.valdanex.cashreader.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class CameraFragment : Fragment() {

    @JvmField var cameraHolder: Camera? = null
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    @JvmField var displayId = -1

    lateinit var cameraExecutor: ExecutorService
    @JvmField var cameraSession: ImageAnalysis? = null

    /**
     * Incremented for every bind request and again when the view is destroyed, so a generation
     * number handed out earlier no longer equals the current one.
     */
    @JvmField var bindGeneration = 0
    @JvmField var bound = false
    protected var mirrorEnabled = false

    @JvmField var cameraSettings: CameraSelector? = null

    protected val displayManager by lazy {
        requireContext().getSystemService(
            Context.DISPLAY_SERVICE
        ) as DisplayManager
    }
    protected val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                scheduleBindCameraUseCases()
            } else {
                showPermissionDialog()
            }
        }


    abstract val previewView: PreviewView

    fun scheduleBindCameraUseCases() {
        AppLog.debug("bindCameraUseCases")

        val generationId: Int = ++bindGeneration

        // post runs the runnable later on the UI thread, not inside this call.
        previewView.post(MultiTaskRunnable(generationId, 2, this))
    }

    abstract fun bindPreview(request: ImageProxy)

    fun showPermissionDialog() {
        // A detached fragment has no context, and then no dialog is shown.
        val context = context ?: return
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
            setCancelable(false)
            setTitle(titleText)
            setMessage(messageText)
            // The listener takes the fragment as an AppComponent, so a subclass that does not
            // implement it fails here with a ClassCastException.
            setPositiveButton(
                positiveText,
                DialogClickListener(this@CameraFragment as AppComponent, 1)
            )
        }
        builder.show()
    }

    override fun onDestroyView() {
        AppLog.debug("onDestroyView Camera fragment")

        // bound is cleared and the generation advanced before the view is torn down.
        bound = false
        bindGeneration++

        super.onDestroyView()

        // The analyzer is detached (ImageAnalysis.clearAnalyzer: under its lock, the use case
        // marked inactive, then its handler and executor dropped).
        cameraSession?.clearAnalyzer()

        cameraSession = null


        cameraSettings = null
        cameraHolder = null
        cameraProvider = null

        // Pairs with onViewCreated, which creates the executor and registers the listener, so each
        // view gets its own executor.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    private var lastRotation = -1
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {

        }

        override fun onDisplayRemoved(displayId: Int) {

        }

        // Only a real rotation change rebinds; lastRotation starts at -1, which no display
        // rotation equals, so the first event with a readable rotation always rebinds.
        override fun onDisplayChanged(displayId: Int) {
            val rotation = view?.display?.rotation ?: return
            if (rotation != lastRotation) {
                lastRotation = rotation
                scheduleBindCameraUseCases()
            }
        }
    }

    /**
     * getString needs an attached fragment, so each of these must first be read while the fragment
     * has a context.
     */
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
        displayManager.registerDisplayListener(displayListener, null)
    }

    @JvmField var lensFacing = 1

    override fun onResume() {
        super.onResume()

        // The mirror setting is reapplied on every resume while a camera holder exists.
        // CameraX's Camera has no mirror switch: the preview view is mirrored (a guess).
        cameraHolder?.apply {
            previewView.scaleX = if (mirrorEnabled) -1f else 1f
        }
    }
}
