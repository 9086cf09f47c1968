package app.core

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of a screen that holds a toolbar above a fragment container (the settings screens). */
class ToolbarActivityBinding(
    private val rootView: LinearLayout,
    val toolbarBinding: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
