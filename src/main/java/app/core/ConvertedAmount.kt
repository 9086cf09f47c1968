package app.core

/** A note's amount in the conversion currency: the computed [value] and the [rounded] one shown and spoken. */
data class ConvertedAmount(val value: Float, val rounded: Float, val currency: String)
