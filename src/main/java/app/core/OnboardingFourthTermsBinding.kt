/*
 * Holds the view references of one inflated onboarding screen; getRoot returns the LinearLayout
 * type itself, so callers need no cast.
 */
package app.core

import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of R.layout.activity_onboarding_fourth_terms. */
class OnboardingFourthTermsBinding(
    private val rootView: LinearLayout,
    val buttonAgree: Button,
    val buttonTermOfUse: Button,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
