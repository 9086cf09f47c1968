/*
 * Runs the task through runCoroutine and turns its outcome into a CoroutineTask. A normal result
 * is cast; CancelledWithCode keeps its code; any other cancellation or throwable becomes a
 * FailedTask. The task is then wrapped in a ResultCallback tagged 4 and handed to
 * pipeline.maybeDispatch.
 */
package app.core

import java.util.concurrent.CancellationException

private suspend fun <T, R : AbstractMarker> InitializeOwner<T, R>.initializeVariant0(): Any? {
    var currentTask: CoroutineTask<T, R?>?
    try {
        val result = runCoroutine(currentTaskFactory) { runTask() }
        currentTask = result as CoroutineTask<T, R?>
    } catch (e: CancelledWithCode) {
        currentTask = CancelledTask<T>(code = e.code)
    } catch (e: CancellationException) {
        currentTask = FailedTask()
    } catch (e: Throwable) {
        WorkerHelper.sAccessFailureCallback
        WorkLog.get()
        currentTask = FailedTask()
    }

    return this.pipeline.maybeDispatch(ResultCallback(task = currentTask, tag = 4, owner = this))
}
