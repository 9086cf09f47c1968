package app.core

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first result that is not ConstraintsMet, or ConstraintsMet when every entry is met
 * or the array is empty.
 */
suspend fun invokeDefaultArgs(connection: FlowCollector<ConstraintsState>, destination: Array<ConstraintsState>) {
    connection.emit(destination.find { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet)
}
