/*
 * Runs the first onboarding screen, which asks for camera access. onCreate must begin with
 * initInjection, so that superclass setup and component hookup happen before piracyCheck is used;
 * onDestroy mirrors this through destroyInjection. If the permission is already granted, the
 * screen jumps straight to currency selection. Otherwise the button requests CAMERA with request
 * code 1, and the result either moves on or, after a permanent denial, opens an intent built from
 * decoded strings.
 */
package com.valdanex.cashreader.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valdanex.cashreader.R
import com.valdanex.cashreader.databinding.ActivityOnboardingFirstCameraPermissionBinding
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.PiracyCheckHelper
import app.core.StringDecoder
import app.core.TransitionActivity
import app.core.TypeUtils
import app.core.GeneratedComponentManager

class OnboardingFirstCameraPermissionActivity: TransitionActivity(1), GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unsynchronized first null check in activityComponent sees a holder
     * published by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentHolder? = null
    private val lock = Any()
    var injected = false

    lateinit var piracyCheck: PiracyCheckHelper

    lateinit var binding: ActivityOnboardingFirstCameraPermissionBinding

    override fun generatedComponent(): Any {
        return activityComponent.generatedComponent()
    }

    /**
     * Double-checked locking: the lock is taken only while no holder exists, and the inner check
     * stops two threads that both saw null from creating two holders.
     */
    val activityComponent: ActivityComponentHolder
        get() {
            if (componentManager == null) {
                synchronized(lock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentHolder(this)
                    }
                }
            }
            return componentManager!!
        }

    /**
     * Stands in for super.onCreate, so the superclass creation runs before the component is told
     * the activity exists.
     */
    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.onActivityCreated()
    }

    fun destroyInjection() {
        super.onDestroy()
        activityComponent.onActivityDestroyed()
    }

    init {
        addOnContextAvailableListener(ActivityComponentFactory(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        val stringCodec = TypeUtils.encodedStrings
        binding = ActivityOnboardingFirstCameraPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {

            setSupportActionBar(toolbar.root)

            // piracyCheck must already be injected here, because reading an unset lateinit throws.
            piracyCheck.start(this@OnboardingFirstCameraPermissionActivity)

            // When access is already granted, finish drops this screen from the back stack, and
            // return skips the title and button setup.
            if (ContextCompat.checkSelfPermission(this@OnboardingFirstCameraPermissionActivity, StringDecoder.decode(-36_035_698_797_816, stringCodec)) == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this@OnboardingFirstCameraPermissionActivity, OnboardingSecondChooseCurrencyActivity::class.java))
                finish()
                return
            }
            val s = supportActionBar
            s?.title = getString(R.string.voiceover_label_onboarding_camera)

            // Below API 23 the click does nothing, since runtime permission requests exist only
            // from M onward.
            buttonCameraPermission.setOnClickListener { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request for camera runtime permission
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } }
        }
    }

    override fun onDestroy() {
        destroyInjection()
        piracyCheck.piracyChecker?.destroy()
        piracyCheck.piracyChecker = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val stringCodec = TypeUtils.encodedStrings
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Check if the only required permission has been granted
        if (requestCode == 1) {
            // An empty result array, which Android delivers when the request is interrupted, is
            // ignored.
            if (grantResults.isNotEmpty()) {
                // A denial with no rationale to show means the user chose not to be asked again.
                // The app then opens an intent whose URI is a decoded prefix plus the package
                // name. A plain denial does nothing, which leaves the button available for another
                // try.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    val intent = Intent(StringDecoder.decode(-36_400_771_017_976, stringCodec)).apply {
                        data = Uri.parse(StringDecoder.decode(-36_598_339_513_592, stringCodec) + packageName)
                    }
                    startActivity(intent)
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission has been granted
                    startActivity(Intent(this, OnboardingSecondChooseCurrencyActivity::class.java))
                    finish()
                }
            }
        }
    }
}
