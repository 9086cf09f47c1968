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
 * Screen that hosts the vibration settings fragment container below a toolbar.
 */
class SettingsVibrationActivity : TransitionActivity(0), GeneratedComponentManager<Any> {

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    var injected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ActivityComponentFactory(this, 11))
    }

    private lateinit var binding: ToolbarActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base onCreate and component registration happen before the layout is inflated.
        injectAndCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_settings_vibration, null, false)
        // missingId tracks the view under test, so a failure names the content container before
        // the toolbar.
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
                supportActionBar?.title = getString(R.string.vibrations_title)
                return
            }
        }
        // Only reached if the container or the toolbar is missing. Both present ends in the return
        // above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is notified after the base activity's own teardown.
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
     * One holder per activity, created on first use and shared by every caller.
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
        // Not null here, since the block above assigns it when unset.
        return activityComponentManager!!
    }

}
