package app.core

/**
 * What ImageLoader reports while it loads a currency's model: the calls it makes on the main
 * screen's CurrencyEventHandler, which implements this (it does not compile yet: it needs the
 * main fragment).
 */
interface ModelLoadListener {
    fun onCurrencyInitialized()
    fun onCurrencyDownloadStart()
    fun onCurrencyDownloadError()
    fun onRecognitionError(error: NamedKey)
}
