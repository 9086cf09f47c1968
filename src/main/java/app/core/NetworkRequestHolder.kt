/*
 * Wraps a possibly null NetworkRequest as a data class, so equality follows the wrapped value, and
 * prints it under the NetworkRequestCompat label.
 */
package app.core

import android.net.NetworkRequest
import androidx.work.Logger

data class NetworkRequestHolder(private val wrapped: NetworkRequest?) {

    override fun toString(): String {
        return "NetworkRequestCompat(wrapped=$wrapped)"
    }

    public companion object {
        public val DEFAULT_FLAGS: Int = 0

        private val TAG: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
