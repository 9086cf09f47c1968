package app.core

import app.core.u91

suspend fun delayThreeSeconds() {
    u91.return_(3000L)
}

suspend fun delayThreeHundredMillis() {
    u91.return_(300L)
}

/**
 * Zero and negative counts both return false.
 */
fun isPositive(count: Int): Boolean {
    return count > 0
}
