package app.core

/**
 * Data class representing enabled accessibility service information
 */
data class EnabledAccessibilityService(val packageName: String, val label: String?, val isSpokenFeedback: Boolean)
