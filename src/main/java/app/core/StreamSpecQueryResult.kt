package app.core

/**
 * The result of querying the supported stream specs and max frame rate.
 *
 * @property streamSpecs The supported stream specs.
 * @property maxSupportedFrameRate The maximum supported frame rate.
 */
data class StreamSpecQueryResult(val streamSpecs: Map<*, *>, val maxSupportedFrameRate: Int)
