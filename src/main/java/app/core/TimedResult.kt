package app.core

/** One frame's top result in the stream history, with the time it was recorded. */
data class TimedResult(@JvmField val result: RawRecognition, @JvmField val timestamp: Long)
