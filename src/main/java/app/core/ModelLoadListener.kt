/*
 * Callback contract for model loading and recognition. The last two methods have empty bodies, so
 * an implementer may leave them out, while the first four must be written.
 */
package app.core

/**
 * What ImageLoader reports while it loads a currency's model: the calls it makes on the main
 * screen's CurrencyEventHandler, which implements this; the recognition pass reports its results
 * to the same listener.
 */
interface ModelLoadListener {
    fun onCurrencyInitialized()
    fun onCurrencyDownloadStart()
    fun onCurrencyDownloadError()
    fun onRecognitionError(error: NamedKey)

    /** A note was found in the frames (the recognition pass's `onRecognized`). */
    fun onDenominationDetected(item: OutputSpec) {}

    /** Nothing was found (the pass's `onNothingRecognized`). */
    fun resetResultViews() {}
}
