/*
 * Reports whether the system accessibility manager is enabled, and answers false when the service
 * lookup gives null.
 */
package app.core

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether an accessibility service (a screen reader) is on; the main screen then announces its result. */
object AccessibilityUtils {
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.isEnabled == true
}
