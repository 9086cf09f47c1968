package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateValueHolder {
    private val state: MutableStateFlow<SizedType>

    constructor() {
        state = MutableStateFlow<SizedType>(UnknownValue)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size)) as MutableStateFlow<SizedType>
    }

    /**
     * Failure and unknown states are always replaced. A FailedResult is never replaced. A payload
     * is replaced only by a strictly larger value, so an equal value keeps the current one.
     */
    fun update(value: SizedType) {
        state.update { current ->

            // Always update if current is failure/unknown
            when (current) {
                is FailureResult, UnknownValue ->
                    value

                // Keep whichever of the two is larger
                is SizedPayload<*> -> {
                    if (value.value > current.value) {
                        value
                    } else {
                        current
                    }
                }

                is FailedResult ->
                    current
            }
        }
    }

     fun getValue(): SizedType {
        return state.value
    }

    /**
     * Declared Nothing because collecting a StateFlow never completes normally. It ends only by
     * cancellation or an exception.
     */
    suspend fun collect(collector: FlowCollector<SizedType>): Nothing =
        state.collect(collector)
}
