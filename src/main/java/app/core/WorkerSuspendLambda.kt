/*
 * Implements nine different suspend-lambda bodies in one class, chosen by caseIndex; case 8 takes
 * every index outside 0–7. The constructors store captured values in four untyped slots. create
 * copies them into a fresh instance for each call, and invoke runs create and then invokeSuspend.
 * invokeSuspend is a state machine: label records which suspension point to resume at, the slots
 * also carry locals across suspensions, and throwOnFailure rethrows a failed resume result. The
 * bodies wait on a constraint stop reason, run a worker, run a block under a lock, repeat on a
 * lifecycle stage, connect a session, observe table invalidations, run a request, or set
 * foreground info.
 */
package app.core

import android.content.Context
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext

class WorkerSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started. Each body sets label just before a suspending call so that the next
     * invokeSuspend resumes after that call; any label a body does not expect throws the
     * illegal-state error.
     */
    var label = 0
    /**
     * Selects the body in invoke, create and invokeSuspend.
     */
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?
    var thirdArg: Any? = null
    var fourthArg: Any? = null

    /**
     * Used only by case 1 and fixes caseIndex at 1.
     */
    constructor(
        worker: ConstraintTrackingWorker, input: Input, tracker: NetworkConstraintSet, spec: WorkSpec, completion: Continuation<*>?
    ) : super(2, completion) {
        caseIndex = 1
        firstArg = worker
        secondArg = input
        thirdArg = tracker
        fourthArg = spec
    }
    /**
     * Used by cases 4, 5 and 6; thirdArg stays null until create stores the receiver there for
     * cases 4 and 6.
     */
    constructor(fourth: Any?, first: Serializable?, second: Any?, completion: Continuation<*>?, index: Int) : super(2, completion) {
        caseIndex = index
        fourthArg = fourth
        firstArg = first
        secondArg = second
    }
    /**
     * Used by cases 0, 7 and 8, which fill all four slots.
     */
    constructor(third: Any?, fourth: Any?, first: Any?, second: Any?, completion: Continuation<*>?, index: Int) : super(2, completion) {
        caseIndex = index
        thirdArg = third
        fourthArg = fourth
        firstArg = first
        secondArg = second
    }
    /**
     * Used by cases 2 and 3, which capture one object and a block.
     */
    constructor(first: Any?, function: Function2<*, *, *>, completion: Continuation<*>?, index: Int) : super(2, completion) {
        caseIndex = index
        firstArg = first
        secondArg = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, onResult: Any?): Any? = when (caseIndex) {
        // Case 6 receives a ValueCollector and every other case receives a CoroutineScope; either
        // way a new instance runs, so this one's label is not touched.
        6 -> (create(scope as ValueCollector?, onResult as Continuation<*>) as WorkerSuspendLambda).invokeSuspend(Unit)
        else -> (create(scope as CoroutineScope?, onResult as Continuation<*>) as WorkerSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Each call gets its own instance with the same captured slots. The receiver value is kept
     * only by case 2 (in fourthArg) and by cases 4 and 6 (in thirdArg).
     */
    override fun create(value: Any?, complete: Continuation<*>): Continuation<*>? = when (caseIndex) {
        0 -> WorkerSuspendLambda(
            thirdArg as NetworkConstraintSet, fourthArg as WorkSpec, firstArg as AtomicInteger,
            secondArg as ListenableFuture<*>, complete, 0
        )
        1 -> WorkerSuspendLambda(
            firstArg as ConstraintTrackingWorker, secondArg as Input, thirdArg as NetworkConstraintSet,
            fourthArg as WorkSpec, complete
        )
        2 -> WorkerSuspendLambda(firstArg as MutexHolder, secondArg as Function2<*, *, *>, complete, 2)
            .also { result -> result.fourthArg = value }
        3 -> WorkerSuspendLambda(firstArg as SuspendLockImpl, secondArg as Function2<*, *, *>, complete, 3)
        4 -> WorkerSuspendLambda(fourthArg as LifecycleRef, firstArg as LifecycleStage, secondArg as Function2<*, *, *>, complete, 4)
            .also { result -> result.thirdArg = value }
        5 -> WorkerSuspendLambda(fourthArg as Connector, firstArg as String, secondArg as ConnectRequest, complete, 5)
        6 -> WorkerSuspendLambda(fourthArg as TableInvalidation, firstArg as IntArray, secondArg as Array<*>, complete, 6)
            .also { result -> result.thirdArg = value }
        7 -> WorkerSuspendLambda(
            thirdArg as RequestRunner, fourthArg as RequestSpec, firstArg as Map<*, *>,
            secondArg as RequestOptions, complete, 7
        )
        else -> WorkerSuspendLambda(
            thirdArg as Input, fourthArg as WorkSpec, firstArg as ForegroundSetter,
            secondArg as Context, complete, 8
        )
    }

    // Resumes the state machine of the lambda body selected by caseIndex.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex) {
            // If the tracker reports stop reason 3, the AtomicInteger becomes 3 and the future is
            // cancelled with interruption allowed.
            0 -> {
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                    value = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val tracker = thirdArg as NetworkConstraintSet
                    val spec = fourthArg as WorkSpec
                    label = 1
                    value = ConstraintAwaiting.awaitStopReason(tracker, spec, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val stopReason = (value as Number).toInt()
                (firstArg as AtomicInteger).set(stopReason)
                (secondArg as ListenableFuture<*>).cancel(true)
                return Unit
            }
            // The worker's result, including the suspended marker, goes straight back to the
            // caller. A resume at label 1 returns the delivered value.
            1 -> {
                val value: Any?
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                        value = result
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val worker = firstArg as ConstraintTrackingWorker
                    val input = secondArg as Input
                    val tracker = thirdArg as NetworkConstraintSet
                    val spec = fourthArg as WorkSpec
                    label = 1
                    value = worker.runWorker(input, tracker, spec, this)
                }
                return value
            }
            // Mutex body: label 0 takes the lock, label 1 runs the block, and label 2 finishes.
            // Every path after locking unlocks, including failures.
            2 -> {
                val lock: SuspendLock
                val block: Function2<*, *, *>
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lock = fourthArg as SuspendLock
                            try {
                                CoroutineUtils.throwOnFailure(result)
                            } catch (e: Throwable) {
                                lock.unlock(null)
                                throw e
                            }
                            lock.unlock(null)
                            return Unit
                        }
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    block = thirdArg as SuspendLambda as Function2<*, *, *>
                    lock = fourthArg as SuspendLock
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Checks that the receiver scope is still active before trying the lock.
                    JobChecks.ensureActive((fourthArg as CoroutineScope).coroutineContext)
                    val heldLock = (firstArg as MutexHolder).lock as SuspendLockImpl
                    val body = secondArg as Function2<*, *, *>
                    // fourthArg held the receiver scope until here; from now on it holds the lock,
                    // and thirdArg holds the block for the resume.
                    fourthArg = heldLock
                    thirdArg = body as SuspendLambda
                    label = 1
                    // Even if the lock is taken at once, the body resumes itself through its
                    // dispatcher and returns suspended, so label 1 always continues on the
                    // dispatcher.
                    val lockResult = IntrinsicsHelper.startUninterceptedOrReturn(MutexOps.lockBlock, heldLock, this)
                    if (lockResult !== suspended) {
                        IntrinsicsHelper.intercepted(this).resumeWith(Unit)
                    }
                    return suspended
                }
                try {
                    fourthArg = lock
                    // thirdArg is cleared so the finished block is no longer held while it runs.
                    thirdArg = null
                    label = 2
                    if (CoroutineUtils.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return Unit
            }
            // Same lock, run and unlock sequence as case 2, but it locks with lockImpl.lock
            // directly, does not check that a scope is active, swaps the slot roles (third holds
            // the lock, fourth the block) and wraps the block before running it.
            3 -> {
                val lock: SuspendLock
                val block: Function2<*, *, *>
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lock = thirdArg as SuspendLock
                            try {
                                CoroutineUtils.throwOnFailure(result)
                            } catch (e: Throwable) {
                                lock.unlock(null)
                                throw e
                            }
                            lock.unlock(null)
                            return Unit
                        }
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    block = fourthArg as SuspendLambda as Function2<*, *, *>
                    lock = thirdArg as SuspendLock
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val lockImpl = firstArg as SuspendLockImpl
                    lock = lockImpl
                    block = secondArg as Function2<*, *, *>
                    thirdArg = lock
                    fourthArg = block as SuspendLambda
                    label = 1
                    if (lockImpl.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val wrapped = WrappedBlockLambda(block, null, 2)
                    thirdArg = lock
                    fourthArg = null
                    label = 2
                    if (CoroutineUtils.coroutineScope(wrapped, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return Unit
            }
            // Runs the captured block through RepeatOnStageLambda on the immediate main
            // dispatcher, handing it the lifecycle, the stage and the receiver scope.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = thirdArg as CoroutineScope?
                    val mainImmediate = MainDispatcherHolder.dispatcher.immediate
                    val block = RepeatOnStageLambda(
                        fourthArg as LifecycleRef, firstArg as LifecycleStage, scope, secondArg as Function2<*, *, *>, null
                    )
                    label = 1
                    if (CoroutineBuilders.withContext(mainImmediate, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Connect, then wait for the first matching session state. A null session or a state
            // that is not ReadyState gives ConnectOutcome(null, null); ReadyState gives its value
            // with the handle. TraceLog.end(name) runs on each return.
            5 -> {
                val name = firstArg as String
                val handle: SessionHandle
                val awaited: Any?
                if (label == 2) {
                    handle = thirdArg as SessionHandle
                    CoroutineUtils.throwOnFailure(result)
                    awaited = result
                } else {
                    val connected: Any?
                    if (label != 0) {
                        if (label != 1) {
                            Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineUtils.throwOnFailure(result)
                        connected = result
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                        val connector = fourthArg as Connector
                        val request = secondArg as ConnectRequest
                        label = 1
                        connected = connector.connect(name, request, ConnectCallback(4), this)
                        if (connected === suspended) {
                            return suspended
                        }
                    }
                    val session = (connected as ConnectResult).session
                    if (session == null) {
                        TraceLog.end(name)
                        return ConnectOutcome(null, null)
                    }
                    handle = session
                    val state = handle.state
                    val predicate = PredicateLambda(2, null, 4)
                    thirdArg = handle
                    label = 2
                    awaited = SuspendHelpers.first(state, predicate, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                val stateValue = awaited as StateValue
                if (stateValue is ReadyState) {
                    TraceLog.end(name)
                    return ConnectOutcome(stateValue.value, handle)
                } else {
                    TraceLog.end(name)
                    return ConnectOutcome(null, null)
                }
            }
            // Counts observers per table, syncs triggers when a table gains its first observer,
            // then collects invalidations. Whatever ends the body, the counts are released and an
            // error is thrown.
            6 -> {
                val tableIds = firstArg as IntArray
                val tracker = fourthArg as TableInvalidation
                var failure: Throwable? = null
                if (label == 3) {
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val collector: ValueCollector?
                    var context: Any? = null
                    var syncTriggers = false
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            collector = thirdArg as ValueCollector?
                            val tables = tracker.observedTables
                            val lock = tables.lock as ReentrantLock
                            lock.lock()
                            var added = 0
                            try {
                                for (tableId in tableIds) {
                                    // The postfix ++ compares the old value. For tableIds [2, 5]
                                    // with counts 0 and 3, table 2 goes 0→1 and sets needsSync and
                                    // added, while table 5 just goes to 4.
                                    if ((tables.observerCounts as LongArray)[tableId]++ == 0L) {
                                        tables.needsSync = true
                                        added = 1
                                    }
                                }
                            } finally {
                                lock.unlock()
                            }
                            if (added != 0) {
                                // The database context is fetched only when some table was newly
                                // observed; otherwise the body goes straight to collection.
                                val database: WorkDatabase_Impl = tracker.database
                                thirdArg = collector
                                label = 1
                                try {
                                    context = SuspendHelpers.databaseContext(database, this)
                                    if (context === suspended) {
                                        return suspended
                                    }
                                    syncTriggers = true
                                } catch (e: Throwable) {
                                    failure = e
                                }
                            }
                        }
                        1 -> {
                            collector = thirdArg as ValueCollector?
                            try {
                                CoroutineUtils.throwOnFailure(result)
                                context = result
                                syncTriggers = true
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        2 -> {
                            collector = thirdArg as ValueCollector?
                            try {
                                CoroutineUtils.throwOnFailure(result)
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        else -> {
                            Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    // Triggers are synced on the database context; a failure here is kept, not
                    // thrown at once.
                    if (syncTriggers) {
                        val syncContext = context as CoroutineContext
                        val sync = SyncTriggersLambda(tracker, null, 15)
                        thirdArg = collector
                        label = 2
                        try {
                            if (CoroutineBuilders.withContext(syncContext, sync, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    try {
                        // A failure from an earlier step is rethrown into the catch, so collection
                        // is skipped and cleanup below still runs.
                        if (failure != null) throw failure
                        val state = CollectorState(0)
                        val invalidated = tracker.invalidatedTables
                        val tableCollector = InvalidationCollector(state, collector, secondArg as Array<String>, tableIds)
                        thirdArg = null
                        label = 3
                        if (invalidated.collect(tableCollector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Collection never ends normally; release the observed tables before rethrowing.
                val error = failure ?: FlowEndedException(0)
                val tables = tracker.observedTables
                val lock = tables.lock as ReentrantLock
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        // Mirrors the increment: a count going 1→0 sets needsSync again.
                        if ((tables.observerCounts as LongArray)[tableId]-- == 1L) {
                            tables.needsSync = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                throw error
            }
            // Runs the request, then awaits the pending result, and finishes with Unit once both
            // are done.
            7 -> {
                val pending: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineUtils.throwOnFailure(result)
                            return Unit
                        }
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                    pending = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val runner = thirdArg as RequestRunner
                    val spec = fourthArg as RequestSpec
                    val params = firstArg as Map<*, *>
                    val options = secondArg as RequestOptions
                    label = 1
                    pending = runner.execute(spec, params, options, this)
                    if (pending === suspended) {
                        return suspended
                    }
                }
                val deferred = pending as PendingResult
                label = 2
                if (deferred.await(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Awaits the worker's foreground info; a null result throws with the worker class
                // name. Otherwise it submits SetForegroundTask on the serial executor and awaits
                // that future.
                val spec = fourthArg as WorkSpec
                val input = thirdArg as Input
                val info: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineUtils.throwOnFailure(result)
                            return result
                        }
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                    info = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val future = input.getForegroundInfoAsync()
                    label = 1
                    info = FutureAwait.awaitFuture(future, input, this)
                    if (info === suspended) {
                        return suspended
                    }
                }
                val foregroundInfo = info as ForegroundDetails?
                if (foregroundInfo == null) {
                    Checks.throwIllegalState(
                        "Worker was marked important (${spec.workerClassName}) but did not provide ForegroundInfo"
                    )
                }
                WorkLogger.get()
                val updater = firstArg as ForegroundSetter
                val context = secondArg as Context
                val id: UUID = input.parameters.id
                val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
                val task = SetForegroundTask(updater, id, foregroundInfo, context)
                val setFuture = FutureTasks.executeAsync(ExecutorLambda(executor, 16, task))
                label = 2
                // Label 2 is set first, so a later resume returns the set-foreground result at the
                // label 2 branch.
                return FutureSuspend.await(setFuture, this)
            }
        }
    }
}
