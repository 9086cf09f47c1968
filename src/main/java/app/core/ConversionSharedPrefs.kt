/*
 * Holds a list of conversion rates for kotlinx.serialization.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class ConversionSharedPrefs(
    val rates: List<ConversionRate>
)
