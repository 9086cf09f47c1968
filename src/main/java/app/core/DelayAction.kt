/*
 * Suspends for a fixed 3000 or 300 ms; also checks positive counts.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun delayThreeSeconds() {
    delay(3000L)
}

suspend fun delayThreeHundredMillis() {
    delay(300L)
}

fun isPositive(count: Int): Boolean {
    return count > 0
}
