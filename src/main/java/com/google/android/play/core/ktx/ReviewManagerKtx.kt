/*
 * Adapts the Play review flow to coroutines: requestReview suspends on the Task from
 * requestReviewFlow until a success or failure listener resumes it with the ReviewInfo or the
 * exception.
 */
package com.google.android.play.core.ktx

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ReviewManager.requestReview(): ReviewInfo {
    return requestReviewFlow().runTask()
}

/**
 * Cancelling the coroutine only invokes onCanceled, which does nothing by default.
 */
private suspend fun <T> Task<T>.runTask(onCanceled: () -> Unit = {}): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { onCanceled() }

        addOnSuccessListener {
            continuation.resume(it)
        }

        addOnFailureListener {
            continuation.resumeWithException(it)
        }
    }
}
