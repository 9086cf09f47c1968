package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateValueHolder {
    private val state: MutableStateFlow<ValueHolder5>

    constructor() {
        state = MutableStateFlow<ValueHolder5>(UnknownValue.UNKNOWN)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size)) as MutableStateFlow<ValueHolder5>
    }

    /**
     * Failure and unknown states are always replaced. A FailedResult is never replaced. A payload
     * is replaced only by a strictly larger value, so an equal value keeps the current one.
     */
    fun update(value: ValueHolder5) {
        state.update { current ->

            // Always update if current is failure/unknown
            when (current) {
                is FailureResult, UnknownValue.UNKNOWN ->
                    value

                // Keep whichever of the two is larger
                is SizedPayload -> {
                    if (value.value > current.value) {
                        value
                    } else {
                        current
                    }
                }

                is FailedResult ->
                    current

                // ValueHolder5 is not sealed in Java; the four kinds above are all there are.
                else ->
                    current
            }
        }
    }

     fun getValue(): ValueHolder5 {
        return state.value
    }

    /**
     * Declared Nothing because collecting a StateFlow never completes normally. It ends only by
     * cancellation or an exception.
     */
    suspend fun collect(collector: FlowCollector<ValueHolder5>): Nothing =
        state.collect(collector)
}
