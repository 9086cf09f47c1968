package app.core

// kind 0 forwards only values that differ from the last one stored in state;
// kind 1 forwards every value and stores a failure of the collector in state.
class FlowCollectorAdapter private constructor(
    private val kind: Int,
    private val state: MutableValue,
    private val collector: Transformer3,
) : Transformer3 {
    constructor(owner: FlowOwner, state: MutableValue, collector: Transformer3) : this(0, state, collector)
    constructor(collector: Transformer3, state: MutableValue) : this(1, state, collector)

    override suspend fun transform(value: Any?) {
        when (kind) {
            0 -> {
                val prev = state.value
                // The first value always passes, because state still holds the sentinel.
                if (prev === UninitializedSentinel || prev != value) {
                    // State is stored before the collector runs, so a throwing collector still
                    // marks the value as seen.
                    state.value = value
                    collector.transform(value)
                }
            }
            else -> {
                try {
                    collector.transform(value)
                } catch (ex: Throwable) {
                    state.value = ex
                    // The failure is recorded, then rethrown so the caller still sees it.
                    throw ex
                }
            }
        }
    }
}
