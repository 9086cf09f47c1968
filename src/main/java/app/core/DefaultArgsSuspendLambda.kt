package app.core

/**
 * Emits the first result that is not EMPTY, or EMPTY when every entry is EMPTY or the array is
 * empty.
 */
suspend fun invokeDefaultArgs(connection: ValueCollector, destination: Array<NetworkResult>) {
    connection.emit(destination.find { it != NetworkResults.EMPTY } ?: NetworkResults.EMPTY)
}
