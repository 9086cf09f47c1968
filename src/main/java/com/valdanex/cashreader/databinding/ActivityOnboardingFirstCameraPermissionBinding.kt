/*
 * Binds the first onboarding screen's layout. inflate builds the view tree, looks up the
 * camera-permission button and the toolbar, and returns them with the root, so callers get typed
 * fields instead of calling findViewById. If a required view is absent, inflate throws rather than
 * return a half-filled binding, and the button is checked before the toolbar.
 */
package com.valdanex.cashreader.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core.ToolbarBinding
import com.valdanex.cashreader.R

/** Binding of R.layout.activity_onboarding_first_camera_permission. */
class ActivityOnboardingFirstCameraPermissionBinding(
    private val rootView: View,
    val buttonCameraPermission: Button,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityOnboardingFirstCameraPermissionBinding {
            // Inflated with no parent, so the root gets no layout params from a container until it
            // is set as content.
            val view = inflater.inflate(R.layout.activity_onboarding_first_camera_permission, null, false)
            val button = ViewBindings.findChildViewById<Button>(view, R.id.buttonCameraPermission)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonCameraPermission))
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
            return ActivityOnboardingFirstCameraPermissionBinding(view, button, ToolbarBinding(toolbar))
        }
    }
}
