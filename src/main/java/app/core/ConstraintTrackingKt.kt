package app.core

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

const val SUCCESS_CODE = 0

private val TAG = Logger2.tag("ConstraintTrkngWrkr")

/**
 * Suspends until the first ConstraintResult arrives and returns its code. Throws if the flow
 * completes without emitting one.
 */
suspend fun awaitConstraintsMet(constraintSet: NetworkConstraintSet, workSpec: WorkSpec): Int =
    constraintSet.getConstraintsFor(workSpec)
        .onEach { workSpec }
        .filterIsInstance<ConstraintResult>()
        .first()
        .code
