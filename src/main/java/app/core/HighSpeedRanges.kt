package app.core

import android.util.Range
import android.util.Size

class HighSpeedRanges(val cameraInfo: CameraCharacteristicsSource) {

    /**
     * These caches read the stream configuration map once, on first use; a missing map yields
     * empty lists.
     */
    val highSpeedRangesCache = lazy {
        streamMapCache.value.impl.map?.highSpeedVideoFpsRanges?.toList() ?: emptyList()
    }

    val sizesCache = lazy {
        streamMapCache.value.impl.map?.highSpeedVideoSizes?.toList() ?: emptyList()
    }

    val streamMapCache = lazy {
        cameraInfo.streamConfigurationMapCompat
    }

    val fpsRangesCache: Lazy<Map<Size, List<Range<Int>>>> = lazy {
        sizesCache.value.associateWith(::getRangesForSize)
    }

    /**
     * Returns the high-speed FPS ranges for one or two equal sizes, or null if there are none.
     * With two sizes only fixed ranges (lower == upper) are kept.
     */
    fun toRangeArray(sizes: List<Size>): Array<Range<Int>>? {
        // Rejects an empty list, more than two sizes, or two different sizes.
        if (sizes.size !in 1..2 || sizes.distinct().size != 1) {
            return null
        }

        var rangeSet = getRangesForSize(sizes[0])
            .takeUnless { it.isEmpty() }
            ?: return null

        if (sizes.size == 2) {
            // Two sizes keep only fixed ranges such as 120..120.
            rangeSet = rangeSet.filter { it.lower == it.upper }
        }

        return rangeSet.toTypedArray()
    }

    fun getRangesForSize(size: Size): List<Range<Int>> {
        // Any exception from the lookup yields an empty list instead of propagating; duplicates
        // are dropped.
        val ranges = runCatching {
            streamMapCache.value.impl.map?.getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        return ranges?.distinct() ?: emptyList()
    }

    companion object {
        // Fixed 120 FPS range.
        val FIXED_120_FPS_RANGE = Range(120, 120)

        /**
         * Intersects the elements of [ranges], creating a list of elements that appear in *all*
         * of the individual lists.
         */
        @JvmStatic
        fun intersectRanges(ranges: List<List<Range<Int>>>): List<Range<Int>> {
            if (ranges.isEmpty()) {
                return emptyList()
            }
            // Order follows the first list; for [[a,b],[b,c],[b]] the result is [b].
            return ranges.first().toMutableList().apply {
                ranges.drop(1).forEach { retainAll(it) }
            }
        }
    }
}
