/*
 * Serves a stream of cached values and runs reads and updates through a handler's locks, keeping
 * the latest result in stateHolder. activate and deactivate count downstream collectors under a
 * mutex, so one job runs on ioContext while at least one collector is registered. read places an
 * UpdateContextElement in the coroutine context so that a nested call in the same context is
 * rejected. handleUpdate and handleRead choose their path from the current state and re-run
 * migrateAndRead after a failure. updateData reads the stored value and, when a
 * CorruptedDataException is thrown, writes the corruption handler's replacement instead.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.coroutineContext

class CardReaderSource(
    private val scope: StateHolder4,
    list: List<*>,
    private val corruptionHandler: Wrapper,
    private val ioContext: CoroutineScope
) : DataProvider<ValueHolder5?> {
    /**
     * Count of collectors registered through activate; it is read and changed only while mutex is
     * held.
     */
    private var activeCollectors = 0
    /**
     * Job started when the count reaches one; it is null whenever no collector is registered.
     */
    private var activeJob: Job? = null

    /**
     * Mutex to control access to [activeCollectors].
     */
    private val mutex: MutableState

    private val dataFlow: SuspendCall2<ValueHolder5?>
    private val stateHolder: StateValueHolder
    private val reader: CameraController
    private val lazyOperator: LazyValue2<CardReader?>
    private val lazyHandler: LazyValue2<CardHandler<ValueHolder5?>>
    private val updateFlow: CameraController

    init {
        mutex = MutableState()
        dataFlow = SuspendCall2(3, PipelineTask(this, null, 6))
        stateHolder = StateValueHolder()
        reader = CameraController(this, list)
        // writeData and updateData dereference this value with !!, so its supplier must return a
        // non-null operator before either of them runs.
        lazyOperator = LazyValue2(
            DataStoreSupplier(this, 1)
        )
        lazyHandler = LazyValue2(
            DataStoreSupplier(this, 0)
        )

        updateFlow = CameraController(this.ioContext, NestedLambda(0, this), OwnerTaskLambda(this, null, 13))
    }

    /** Exposes the flow of data.  */
    override val data: Flow<ValueHolder5?>
        get() = dataFlow

    /**
     * Returns the handler, creating it on first use.
     */
    fun getHandler(): CardHandler<ValueHolder5?> {
        return lazyHandler.value
    }

    suspend fun activate() {
        mutex.lock()
        try {
            // The pre-increment makes the check see the new count: going from 0 to 1 starts the
            // job, but going from 1 to 2 does not start another.
            if (++activeCollectors == 1) {
                // The first downstream collector activates the upstream collector.
                activeJob = Preconditions2.start(
                    this.ioContext,
                    null,
                    null,
                    ActivateLambda(this, null, 1), 3
                )
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Decrements the collector count and cancels the active job once it reaches zero.
     */
    suspend fun deactivate() {
        mutex.lock()
        try {
            // The job is cancelled only on the step from 1 to 0, so any earlier deactivate calls
            // leave it running.
            if (--activeCollectors == 0) {
                // The last downstream collector deactivates the upstream collector.
                activeJob?.cancel()
                // Clearing the reference means the next activate stores a fresh job instead of
                // keeping the cancelled one.
                activeJob = null
            }
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun read(transform: suspend (ValueHolder5?) -> ValueHolder5?): ValueHolder5? {
        // Reject a nested update running in the same context.
        val parent = coroutineContext[WorkerHelper.CONTEXT_KEY] as UpdateContextElement?
        parent?.ensureNotNested(this)
        // The new element links to the parent and to this provider, so a read issued from inside
        // transform finds it under CONTEXT_KEY and is checked by ensureNotNested.
        return Preconditions2.runWithContext(
            UpdateContextElement(parent, this),
            PipelineTask(this, transform, null, 7)
        ) as ValueHolder5?
    }

    suspend fun writeData(newData: ValueHolder5?, isWrite: Boolean): Int {
        // WriteLambda writes the result into this holder; if the lambda never sets it, the method
        // returns 0.
        val wrapper = MutableInt(0)
        lazyOperator.value!!.writeScope(WriteLambda(wrapper, this, newData, isWrite, null))
        return wrapper.value
    }

    suspend fun handleUpdate(updateRequest: Request4) {
        // runCatching captures every throw in the branches below, so the ack is completed either
        // with the value or with the error and the requester waiting on it is never left pending.
        val ack = updateRequest.ack
        val result = runCatching {
            val currentState = stateHolder.value
            if (currentState is SuccessResult) {
                getHandler().lock(
                    UpdateLambda(this, updateRequest.callerContext, updateRequest.transform, null)
                )
            } else if (currentState is FailureResult
                || currentState is UnknownValue) {
                // A failed read is retried only if it is the state the request last saw.
                if (currentState !== updateRequest.lastState) {
                    // If the failure has been replaced since the request saw it, the newer cause
                    // is thrown instead of being retried.
                    throw (currentState as FailureResult).cause
                }
                // If initialization throws, migrateAndRead stores a new FailureResult and the
                // error reaches the ack through runCatching.
                migrateAndRead()
                getHandler().lock(
                    UpdateLambda(this, updateRequest.callerContext, updateRequest.transform, null)
                )
            } else if (currentState is FailedResult) {
                throw currentState.throwable
            } else {
                // Any other state type is reported to the requester as an error.
                throw AppRuntimeException(0)
            }
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            ack.complete(result.getOrNull())
        } else {
            ack.completeExceptionally(error)
        }
    }

    suspend fun handleRead(requireLock: Boolean): DataState {
        val currentData = stateHolder.value
        if (currentData is UnknownValue) {
            throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: "
                        + "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
        val version = getHandler().migrate()
        val isSuccess = currentData is SuccessResult
        // For example, if the cached version is 4 and migrate returns 4, the cached state is
        // returned. If migrate returns 5, the value is read again. Without a success state, -1
        // never reaches the shortcut because isSuccess is also required.
        val cachedVersion = if (isSuccess) currentData.version else -1
        // The cached state is still current.
        if (isSuccess && version == cachedVersion) {
            return currentData
        }
        // tryLock receives cachedVersion so the read lambda can compare against it, and lock is
        // used only when the caller requires the lock.
        val updateResult = if (!requireLock) {
            getHandler().tryLock(ReadStateLambda(this, cachedVersion, null, 0))
        } else {
            getHandler().lock(LockedReadLambda(this, null, 0))
        } as Pair<*, *>
        val newValue = updateResult.first as DataState
        // The Boolean decides whether the new state is stored; the DataState is returned in either
        // case.
        if (updateResult.second as Boolean) {
            stateHolder.update(newValue)
        }
        return newValue
    }

    /**
     * Runs the initialization and records a failure state if it throws.
     */
    suspend fun migrateAndRead() {
        // The version is taken before initialize so that a failure is recorded with the version
        // that was current at that point.
        val version = getHandler().migrate()
        try {
            reader.initialize()
        } catch (throwable: Throwable) {
            stateHolder.update(FailureResult(version, throwable))
            throw throwable
        }
    }

    suspend fun updateData(threadBound: Boolean): SuccessResult {
        val corruption = try {
            if (threadBound) {
                // The thread-bound path reads through readScope without taking the handler lock,
                // and a null value hashes to 0.
                val data = lazyOperator.value!!.readScope(ReadLambda(3, null))
                val hash = data?.hashCode() ?: 0
                return SuccessResult(hash, getHandler().migrate(), data)
            }
            val version = getHandler().migrate()
            return getHandler().tryLock(ReadStateLambda(this, version, null, 1)) as SuccessResult
        } catch (e: CorruptedDataException) {
            // Only CorruptedDataException falls through to recovery; any other exception leaves
            // the method unchanged.
            e
        }

        // Replace the corrupted data with what the corruption handler produces.
        val newData = MutableRef(0)
        // The replacement is held in a MutableRef so UpdateLambda can use it, and the final result
        // is built from whatever the ref holds afterwards.
        newData.value = corruptionHandler.onCorrupted(corruption)
        // UpdateLambda fills in this version; it stays 0 if the lambda does not set it.
        val version = MutableInt(0)
        try {
            val block: suspend () -> Any? = UpdateLambda(newData, this, version, null)
            if (threadBound) {
                block()
            } else {
                getHandler().lock(WrappedBlockLambda(block, null, 2))
            }
        } catch (e: Throwable) {
            // A failure while writing the replacement is attached as suppressed, so callers still
            // see the corruption as the main cause.
            ExceptionUtils.addSuppressed(corruption, e)
            throw corruption
        }
        val data = newData.value
        return SuccessResult(data?.hashCode() ?: 0, version.value, data)
    }
}
