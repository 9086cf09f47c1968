/*
 * Builds the settings screen by hand from its layout. onCreate inflates it, checks that the
 * fragment container and the toolbar are both present, sets the layout as content and makes the
 * toolbar the action bar with the settings title. It creates its ActivityComponentHolder lazily,
 * reports creation and destruction to it, and generatedComponent passes on the holder's component.
 */
package com.valdanex.cashreader.setting

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.core.ActivityComponentHolder
import app.core.GeneratedComponentManager
import app.core.ToolbarActivityBinding
import app.core.ToolbarBinding
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/**
 * The settings screen, opened from the main screen's dialog: [SettingsFragment] below a toolbar.
 * It has no fields of its own to inject; its component is the fragment's host.
 */
class SettingsActivity : TransitionActivity(0), GeneratedComponentManager<Any> {

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    private lateinit var binding: ToolbarActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
        val view: View = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // missingId tracks the view being checked, so the exception names the container when that
        // is absent and the toolbar otherwise.
        var missingId = R.id.activity_settings_content
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.activity_settings_content) != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbarView != null) {
                // The layout's root must be a LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = view as LinearLayout
                binding = ToolbarActivityBinding(layout, ToolbarBinding(toolbarView))
                setContentView(layout)
                setSupportActionBar(binding.toolbarBinding.root)
                supportActionBar?.title = getString(R.string.settings_title)
                return
            }
        }
        // Reached only when a lookup found nothing, so onCreate either returns with binding and
        // content set or throws.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentHolder {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        return activityComponentManager!!
    }
}
