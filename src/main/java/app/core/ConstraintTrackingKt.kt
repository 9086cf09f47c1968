package app.core

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

const val SUCCESS_CODE = 0

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Suspends until the first ConstraintsNotMet arrives and returns its reason. Throws if the flow
 * completes without emitting one.
 */
suspend fun awaitConstraintsMet(constraintSet: WorkConstraintsTracker, workSpec: WorkSpec): Int =
    constraintSet.track(workSpec)
        .onEach { workSpec }
        .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
        .first()
        .reason
