/*
 * A ViewBinding whose root is the Toolbar view itself, returned as passed in.
 */
package app.core

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/** Binding of the included toolbar layout. */
class ToolbarBinding(private val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): Toolbar = toolbar
}
