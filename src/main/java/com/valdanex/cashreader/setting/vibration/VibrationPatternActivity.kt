package com.valdanex.cashreader.setting.vibration

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.GeneratedComponentManager
import app.core.ToolbarActivityBinding
import app.core.ToolbarBinding
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/**
 * Screen that hosts the vibration pattern fragment container below a toolbar titled for playing a
 * vibration.
 */
class VibrationPatternActivity : TransitionActivity(0), GeneratedComponentManager<Any> {

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    var injected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ActivityComponentFactory(this, 15))
    }

    private lateinit var binding: ToolbarActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base onCreate and component registration must precede inflation.
        injectAndCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_vibration_pattern, null, false)
        // missingId holds the view currently being checked, so the failure message reports the
        // container before the toolbar.
        var missingId = R.id.activity_settings_content
        if ((ViewBindings.findChildViewById<View>(view, R.id.activity_settings_content) as FragmentContainerView?) != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding(toolbarView as Toolbar)
                val layout = view as LinearLayout
                binding = ToolbarActivityBinding(layout, toolbarBinding)
                setContentView(layout)

                setSupportActionBar(binding.toolbarBinding.root)
                supportActionBar?.title = getString(R.string.vibrations_section_play_vibration_title)
                return
            }
        }
        // Reached only when the content container or toolbar is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is notified only after the base activity has torn down.
        componentManager().onActivityDestroyed()
    }

    fun injectAndCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        componentManager().onActivityCreated()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Creates the holder on first call. Lifecycle hooks and generatedComponent then share that one
     * instance.
     */
    fun componentManager(): ActivityComponentHolder {
        // Double-checked locking so the manager is created only once
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        // Not null here: the block above assigns it whenever it was unset.
        return activityComponentManager!!
    }

}
