/*
 * Pairs the settings layout's root LinearLayout with its toolbar binding; getRoot returns the root
 * passed in.
 */
package app.core

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of a settings screen's layout: the toolbar over the content container. */
class ToolbarActivityBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbarBinding: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
