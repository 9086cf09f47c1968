/*
 * Runs the bodies of many small suspend lambdas through one state-machine class. Each instance has
 * a case number fixed at construction and up to three captured values in payload, receiver and
 * argument. invoke casts its first parameter, asks create for a fresh instance with the same
 * captures plus that value, and runs invokeSuspend on it at once. invokeSuspend sends case 20 to
 * handleSuspend and all other cases to runCase, where label records the resume point. Before a
 * call that may suspend, a case saves what it needs into payload or receiver, sets label, and
 * returns the suspension marker if the callee suspended.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent

import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class PipelineTask : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. 0 means first entry, and the cases set it to 1, 2, 3 or 4
     * just before a call that may suspend, so the next invokeSuspend knows where to continue.
     */
    var label: Int = 0
    /**
     * Fixed per instance. It selects the cast in invoke, the captures in create and the branch in
     * runCase. invokeSuspend routes 20 to handleSuspend, and runCase sends any value outside 0 to
     * 19 to its final worker branch.
     */
    val caseIndex: Int
    /**
     * Mutable slot. Depending on the case it holds a constructor capture, the value passed to
     * invoke, or a local saved across a suspension. Several cases null it before their last
     * suspension so the object is no longer referenced.
     */
    var payload: Any? = null
    /**
     * Second mutable slot, used the same way as payload; for cases 6, 14 and 17 it receives
     * invoke's value.
     */
    var receiver: Any? = null
    /**
     * Immutable capture set by every constructor; cases read it again on each resume rather than
     * saving it.
     */
    val argument: Any?

    constructor(payload: Any?, receiver: Any?, argument: Any?, continuation: Continuation2?, caseIndex: Int) :
        super(2, continuation) {
        // Form taking all three captures; create uses it for cases 1, 2, 11, 13 and 20, and for
        // the fallback case 21.
        this.caseIndex = caseIndex
        this.payload = payload
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Two-capture form that leaves payload null. create uses it for cases 3, 4, 5, 7, 10, 12, 15,
     * 16 and 18, and most of these then put invoke's value into payload.
     */
    constructor(receiver: Any?, argument: Any?, continuation: Continuation2?, caseIndex: Int) :
        super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Single-capture form that leaves payload and receiver null; used for cases 0, 6, 14, 17 and
     * 19, of which 6, 14 and 17 store invoke's value in receiver.
     */
    constructor(argument: Any?, continuation: Continuation2?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Host form for cases 8 and 9. It stores the ControllerHost in payload, and its parameter
     * order differs from the three-capture form, with the continuation second.
     */
    constructor(host: ControllerHost?, continuation: Continuation2?, receiver: Any?, argument: Any?, caseIndex: Int) :
        super(2, continuation) {
        this.caseIndex = caseIndex
        this.payload = host
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Casts p1 to the type the case expects, TaskScope by default, and builds a fresh instance
     * through create, so this instance's own label is never advanced. It then runs the new
     * instance with Unit and returns either the case's result or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value: Any? = when (caseIndex) {
            // All casts are to nullable types, so a null p1 passes. A non-null p1 of another type,
            // such as a String for case 6, throws ClassCastException before any case code runs.
            6 -> p1 as FlowSink?
            10 -> p1 as ShareCommand?
            14, 15 -> p1 as ProducerTask?
            16 -> p1 as List<*>?
            else -> p1 as TaskScope?
        }
        // p2 becomes the continuation of the new instance. Unit is passed as the first result,
        // which the state-0 paths hand to throwOnFailure.
        return (create(value, p2 as Continuation2?) as PipelineTask).invokeSuspend(Unit)
    }

    /**
     * Copies this instance's captures into a new one with the same caseIndex, casting each to the
     * case's type. invoke's value goes into payload for cases 3, 4, 7, 10, 12, 15, 16 and 18, and
     * into receiver for cases 6, 14 and 17. Cases 0, 1, 2, 5, 8, 9, 11, 13, 19, 20 and 21 ignore
     * it.
     */
    override fun create(value: Any?, continuation: Continuation2?): Continuation2 {
        val arg = argument
        return when (caseIndex) {
            0 -> PipelineTask(arg as StepRegistry?, continuation, 0)
            1 -> PipelineTask(payload as ComponentBundle?, receiver as String?, arg as StatusListener?, continuation, 1)
            2 -> PipelineTask(payload as CameraService?, receiver as String?, arg as CameraStateListener?, continuation, 2)
            3 -> {
                val task = PipelineTask(receiver as FlowSink?, arg as BufferedFlow?, continuation, 3)
                task.payload = value
                task
            }
            4 -> {
                val task = PipelineTask(receiver as ValueSender?, arg, continuation, 4)
                task.payload = value
                task
            }
            5 -> PipelineTask(receiver as ValueRef?, arg as ValueSource?, continuation, 5)
            6 -> {
                val task = PipelineTask(arg as StoreEngine?, continuation, 6)
                task.receiver = value
                task
            }
            7 -> {
                val task = PipelineTask(receiver as StoreEngine?, arg as Function2<*, *, *>?, continuation, 7)
                task.payload = value
                task
            }
            // The host stays in payload, and the request list and mode move into receiver and
            // argument, matching what runCase case 8 reads.
            8 -> PipelineTask(payload as ControllerHost?, continuation, receiver as List<*>?, arg as RequestMode?, 8)
            9 -> PipelineTask(payload as ControllerHost?, continuation, receiver as RequestKey?, arg as Map<*, *>?, 9)
            10 -> {
                val task = PipelineTask(receiver as ValueStream?, arg as SharedBuffer?, continuation, 10)
                task.payload = value
                task
            }
            11 -> PipelineTask(payload as StartPolicy?, receiver as ValueStream?, arg as SharedBuffer?, continuation, 11)
            12 -> {
                val task = PipelineTask(receiver as Function2<*, *, *>?, arg as ResultCallback?, continuation, 12)
                task.payload = value
                task
            }
            13 -> PipelineTask(payload as AttributionClient?, receiver as Uri?, arg as InputEvent?, continuation, 13)
            14 -> {
                val task = PipelineTask(arg as File?, continuation, 14)
                task.receiver = value
                task
            }
            15 -> {
                val task = PipelineTask(receiver as NetworkConstraints?, arg as NetworkMonitor?, continuation, 15)
                task.payload = value
                task
            }
            16 -> {
                val task = PipelineTask(receiver as PresenceSource?, arg as FlagRef?, continuation, 16)
                task.payload = value
                task
            }
            17 -> {
                val task = PipelineTask(arg as QueueRunner?, continuation, 17)
                task.receiver = value
                task
            }
            18 -> {
                val task = PipelineTask(receiver as CompletableValue?, arg as Function2<*, *, *>?, continuation, 18)
                task.payload = value
                task
            }
            19 -> PipelineTask(arg as TaskQueueOwner?, continuation, 19)
            // Case 20 runs in handleSuspend. Any index that is not 0 to 20 falls to the next
            // branch and becomes 21, the worker case.
            20 -> PipelineTask(payload as SourceHolder?, receiver as PayloadHolder?, arg as SuspendBlock2?, continuation, 20)
            else -> PipelineTask(payload as WorkRunner?, receiver as WorkerHandle?, arg as ForegroundUpdater?, continuation, 21)
        }
    }

    /**
     * Only case 20 has its own method; every other index, including unknown ones, goes through
     * runCase.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            20 -> handleSuspend(result)
            else -> runCase(result)
        }
    }

    /**
     * Runs one step of the selected case. result is what the last suspending call produced and is
     * passed to throwOnFailure before use. The return is either the case's final value or the
     * marker zc, which tells the caller to wait for a resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runCase(result: Any?): Any? {
        // Callee results are compared with zc by identity, never by equality.
        val zc = SuspensionMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Runs each registered step in turn, then completes the hub's ready signal and waits
            // until a Signal sent on the control channel completes. Label 1 resumes inside the
            // step loop, with payload holding the iterator and receiver the current step. Label 2
            // resumes after the final wait.
            0 -> {
                val state = label
                val steps: Iterator<*>
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return Unit
                        }
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val step = receiver as Step
                    steps = payload as Iterator<*>
                    CoroutineSupport.throwOnFailure(result)
                    // A step that returns false does not stop the loop; the remaining steps still
                    // run.
                    if (!(result as Boolean)) {
                        Objects.toString(step)
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val registry = argument as StepRegistry
                    // Only the read of the step set happens under the registry's lock; the
                    // iteration below runs outside it.
                    val registered: Set<*> = synchronized(registry.lock) { registry.steps }
                    steps = registered.iterator()
                }
                while (steps.hasNext()) {
                    val step = steps.next() as Step
                    Objects.toString(step)
                    // Saved before the call so that a resume at label 1 continues from the same
                    // iterator position rather than restarting the steps.
                    payload = steps
                    receiver = step
                    label = 1
                    val done = step.execute(this)
                    if (done === zc) {
                        return zc
                    }
                    if (!(done as Boolean)) {
                        Objects.toString(step)
                    }
                }
                val hub = (argument as StepRegistry).hub
                val ready: Completable = hub.primary.signals.ready as CompletableValue
                ready.complete(Unit)
                val signal = Signal()
                val completion = signal.completion
                // If the channel refuses the signal, completion is finished here. The await below
                // then returns instead of waiting on a signal no receiver will get.
                if ((hub.control.channel as SignalChannel).trySendValue(signal) is SendFailure) {
                    completion.complete(Unit)
                }
                // Cleared so the exhausted iterator and the last step are not held across the
                // final wait.
                payload = null
                receiver = null
                label = 2
                val awaited = completion.awaitValue(this)
                if (awaited === zc) {
                    return zc
                }
                return Unit
            }
            // Collects the bundle's target, cast to SharedSource, into a SuspendBlock built from
            // the string and the listener. Label 1 only finishes once that collection has ended.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val source: BufferedFlow = (payload as ComponentBundle).target as SharedSource
                    val block = SuspendBlock(receiver as String, 0, argument as StatusListener)
                    label = 1
                    if (source.collectInto(block, this) === zc) {
                        return zc
                    }
                }
                return Unit
            }
            // Opens a camera through the service's opener. An Exception thrown by the call or
            // delivered on resume is caught and reported. Unless it suspends, the case returns
            // null on every path.
            2 -> {
                val listener = argument as CameraStateListener
                val cameraId = receiver as String
                val state = label
                val error: Exception = if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A successful resume returns null here; a failed one is rethrown by
                        // throwOnFailure and caught below.
                        CoroutineSupport.throwOnFailure(result)
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    try {
                        val opener = (payload as CameraService).opener as CameraOpener
                        label = 1
                        if (opener.openCamera(cameraId, listener) === zc) {
                            return zc
                        }
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                CameraLog.describe(cameraId)
                val code = CameraErrors.errorCodeOf(error)
                // A zero error code sends no event. Only a non-zero code reaches the listener, as
                // a CAMERA2_EXCEPTION event carrying the code and the exception.
                if (code != 0) {
                    listener.onStateChanged(null, CameraStateEvent(ErrorKind.CAMERA2_EXCEPTION, CameraError(code), error, 2))
                }
                CameraErrors.errorCodeOf(error)
                return null
            }
            // Builds a producer that runs the buffered flow over a channel with the flow's
            // capacity and overflow, in a context that combines the invoking scope with the flow's
            // own context. It then emits everything the producer yields into the sink.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = payload as TaskScope?
                    val sink = receiver as FlowSink
                    val flow = argument as BufferedFlow
                    val flowContext: CoroutineContext = flow.flowContext
                    // Example: a capacity of 64 reaches createChannel unchanged, while -3 is
                    // rewritten on the next line.
                    val capacity = flow.capacity
                    // -3 asks for the default buffered capacity (-2)
                    val channelCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = StartMode.ATOMIC
                    val block = CoroutineBlock(flow, null, 5)
                    val channel = ChannelSupport.createChannel(channelCapacity, overflow, null, 4)
                    val context = ContextSupport.newContext(scope, flowContext)
                    val producer = ProducerTask(context, channel)
                    start.invoke(block, producer, producer)
                    // The scope is not used after this point, so payload is cleared before the
                    // case suspends.
                    payload = null
                    label = 1
                    val emitted = ChannelSupport.emitAllFrom(sink, producer, true, this)
                    // A non-marker result is treated as Unit, so only the marker is passed up.
                    if ((if (emitted !== zc) Unit else emitted) === zc) {
                        return zc
                    }
                }
                return Unit
            }
            // Sends the captured argument through the sender and wraps the outcome as a channel
            // result. Success gives Unit. A send that throws, directly or on resume, gives a
            // ClosedResult carrying the exception that exceptionOf extracts.
            4 -> {
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    CoroutineSupport.throwOnFailure(result)
                }
                // The first call and a resume at label 1 both run inside this try, so a failure
                // from either becomes an OutcomeFailure rather than being thrown. A suspension
                // still returns zc from inside the try.
                val outcome: Any = try {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        val sender = receiver as ValueSender
                        payload = null
                        label = 1
                        if (sender.send(argument, this) === zc) {
                            return zc
                        }
                    }
                    Unit
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                val channelValue: Any = if (outcome !is OutcomeFailure) {
                    Unit
                } else {
                    ClosedResult(Outcome.exceptionOf(outcome))
                }
                return ChannelOutcome(channelValue)
            }
            // Fetches one value from the source and stores it into the ValueRef. The ref is saved
            // in payload before the fetch because the resume path at label 1 reads it from there.
            5 -> {
                val state = label
                val value: Any?
                val holder: ValueRef
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = payload as ValueRef
                    CoroutineSupport.throwOnFailure(result)
                    value = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    holder = receiver as ValueRef
                    val source = argument as ValueSource
                    payload = holder
                    label = 1
                    value = source.fetch(this)
                    if (value === zc) {
                        return zc
                    }
                }
                holder.value = value
                return Unit
            }
            // Streams store states to the sink. It first loads the current state in the engine's
            // store context, emits that state's value if it holds data, and then collects a flow
            // of later updates built from the engine's state flow. Label 1 resumes after the load,
            // label 2 after the first emit, and label 3 after the update collection.
            6 -> {
                val engine = argument as StoreEngine
                val state = label
                val sink: FlowSink
                val current: StoreState?
                if (state == 2) {
                    current = payload as DataState?
                    sink = receiver as FlowSink
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    val loaded: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 3) {
                                CoroutineSupport.throwOnFailure(result)
                                return Unit
                            }
                            Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        sink = receiver as FlowSink
                        CoroutineSupport.throwOnFailure(result)
                        loaded = result
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        sink = receiver as FlowSink
                        receiver = sink
                        label = 1
                        // The read block runs under the store scope's current context; its result
                        // is a StoreState, or the marker if it suspended.
                        loaded = Launcher.withContextRun(engine.storeScope.currentContext(), StoreReadBlock(engine, null, 2), this)
                        if (loaded === zc) {
                            return zc
                        }
                    }
                    // DataState emits its value and goes on, uninitialized fails, a read failure
                    // rethrows its stored error, and FinalState ends the case with Unit. Any other
                    // state skips the emit and goes straight to the update flow.
                    current = loaded as StoreState?
                    if (current is DataState) {
                        val value = current.value
                        receiver = sink
                        payload = current
                        label = 2
                        if (sink.emitValue(value, this) === zc) {
                            return zc
                        }
                    } else {
                        if (current is UninitializedState) {
                            Preconditions2.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (current is ReadFailureState) {
                            throw current.error
                        }
                        if (current is FinalState) {
                            return Unit
                        }
                    }
                }
                val stateFlow = engine.stateHolder.stateFlow
                val readBlock = StoreReadBlock(engine, null, 0)
                val reads = TransformFlow(readBlock, 1, stateFlow)
                val filter = FilterBlock(2, null, 3)
                val filtered = TransformFlow(reads, 4, filter)
                // current is passed to StateBlock. On the label-2 path it comes from payload,
                // where it was saved just before the emit.
                val stateBlock = StateBlock(current, null, 5)
                val combined = CombinedFlow(filtered, stateBlock, 0)
                val wrapped = WrappedFlow(1, combined)
                val completion = CompletionBlock(engine, null)
                val updates = TransformFlow(wrapped, 0, completion)
                // Captures are cleared before the final suspension; the sink now lives on only as
                // a local.
                receiver = null
                payload = null
                label = 3
                // A ThrowingSink rethrows its stored error instead of being collected.
                if (sink is ThrowingSink) {
                    throw sink.error
                }
                val collected = updates.collectInto(sink, this)
                if ((if (collected !== zc) Unit else collected) === zc) {
                    return zc
                }
                return Unit
            }
            // Queues an update message for the engine's write actor and waits for the result on
            // its deferred. The message carries the transform function, the deferred, the current
            // state and the invoking scope's context. The deferred's value becomes the case
            // result.
            7 -> {
                val engine = receiver as StoreEngine
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = payload as TaskScope
                    val deferred = CompletableValue()
                    val current = engine.stateHolder.currentState()
                    val message = UpdateMessage(argument as Function2<*, *, *>, deferred, current, scope.currentContext())
                    val actor = engine.writeActor
                    val sent = (actor.channelRef as SignalChannel).trySendValue(message)
                    // A closed channel throws its close cause, or a ClosedSendException when it
                    // closed without one.
                    if (sent is ClosedResult) {
                        val cause = sent.cause
                        throw cause ?: ClosedSendException("Channel was closed normally")
                    }
                    // A plain send failure, as opposed to a closed channel, falls to the failed
                    // check below. Example: with the counter at 0, this send moves it to 1 and
                    // launches the writer; a second send meanwhile sees 1 and only increments.
                    if (sent !is SendFailure) {
                        // start the writer only for the first queued update
                        if (((actor.target as CounterBox).counter as AtomicInteger).getAndIncrement() == 0) {
                            Launcher.launchJob(actor.scopeRef as TaskScope, null, null, CoroutineBlock(actor, null, 21), 3)
                        }
                        label = 1
                        // outcome is returned as is, so a suspending await returns the marker and
                        // a completed one returns the value.
                        outcome = deferred.awaitValue(this)
                    } else {
                        Preconditions2.fail("Check failed.")
                    }
                }
                return outcome
            }
            // Asks the host's engine for a request over the list and mode, then awaits the
            // resulting CompletableValue. outcome starts as the marker, so a suspending await is
            // returned as the marker and any other value replaces it.
            8 -> {
                var outcome: Any? = zc
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val request = (payload as ControllerHost).engine().requestAll(receiver as List<*>, argument as RequestMode)
                    label = 1
                    val awaited = (request as CompletableValue).awaitValue(this)
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
            // Same shape as case 8, but the request is built with requestMapped from a key and a
            // map.
            9 -> {
                var outcome: Any? = zc
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val request = (payload as ControllerHost).engine().requestMapped(receiver as RequestKey, argument as Map<*, *>)
                    label = 1
                    val awaited = (request as CompletableValue).awaitValue(this)
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
            // Handles one sharing command for a shared buffer. START collects the upstream into
            // the buffer, STOP does nothing, and STOP_AND_RESET_REPLAY_CACHE moves the buffer's
            // indices past everything buffered. Case 11 builds instances of this case as its
            // per-command collector.
            10 -> {
                val buffer = argument as SharedBuffer
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    when (payload as ShareCommand) {
                        ShareCommand.START -> {
                            val upstream = receiver as ValueStream
                            payload = null
                            label = 1
                            if (upstream.collectInto(buffer, this) === zc) {
                                return zc
                            }
                        }
                        ShareCommand.STOP -> {}
                        ShareCommand.STOP_AND_RESET_REPLAY_CACHE -> synchronized(buffer) {
                            // Three of the indices are head plus bufferSize, the position just
                            // past the buffered values, and the last one adds queueSize. Example:
                            // head 10, bufferSize 3 and queueSize 2 give 13, the unchanged
                            // minCollectorIndex, 13 and 15. The lock keeps the reads and the
                            // update together.
                            buffer.updateIndices(buffer.head() + buffer.bufferSize, buffer.minCollectorIndex, buffer.head() + buffer.bufferSize,
                                buffer.head() + buffer.bufferSize + buffer.queueSize)
                        }
                        else -> {
                            // Reached only for an enum constant not listed above.
                            Branches.noMatch()
                            return null
                        }
                    }
                }
                return Unit
            }
            // Starts sharing upstream into buffer according to the policy. Eagerly collects at
            // once (label 1). Lazily waits for the subscription count to pass a check and then
            // collects (labels 2 and 3). Any other policy turns its commands over the subscription
            // count into a flow that drives case 10 (label 4).
            11 -> {
                val upstream = receiver as ValueStream
                val buffer = argument as SharedBuffer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val policy = payload as StartPolicy
                    if (policy === StartPolicies.eagerly) {
                        label = 1
                        if (upstream.collectInto(buffer, this) === zc) {
                            return zc
                        }
                        return Unit
                    }
                    if (policy !== StartPolicies.lazily) {
                        val subscriptions = buffer.subscriptionCount()
                        val commands = CommandBlock(policy, null)
                        val context = EmptyCoroutineContext
                        val overflow = Overflow.SUSPEND
                        // Both channel-backed flows here are built with capacity -2 and SUSPEND
                        // overflow in an empty context.
                        val commandFlow = ChannelBackedFlow(commands, subscriptions, context, -2, overflow)
                        val filter = FilterBlock(2, null, 5)
                        val distinct = AsyncOps.dedupe(AsyncOps.dedupe(CombinedFlow(commandFlow, filter, 0)))
                        // A case 10 instance bound to the same upstream and buffer handles each
                        // command; it is built with a null continuation.
                        val collector = PipelineTask(upstream, buffer, null, 10)
                        label = 4
                        val latest = LatestBlock(collector, null)
                        var collected = CoroutineSupport.withBuffer(ChannelBackedFlow(latest, distinct, context, -2, overflow), 0)
                            .collectInto(NoOpCollector.instance, this)
                        // collected is normalised to Unit unless it is the marker, so the check
                        // below only passes the marker through.
                        if (collected !== zc) {
                            collected = Unit
                        }
                        if ((if (collected !== zc) Unit else collected) === zc) {
                            return zc
                        }
                        return Unit
                    }
                    val subscriptions = buffer.subscriptionCount()
                    val check = MatchBlock(2, null, 2)
                    label = 2
                    // Suspends until a subscription count satisfies the MatchBlock check, then
                    // falls through to collect at label 3.
                    if (FlowTerminal.firstMatching(subscriptions, check, this) === zc) {
                        return zc
                    }
                }
                label = 3
                if (upstream.collectInto(buffer, this) === zc) {
                    return zc
                }
                return Unit
            }
            // Runs the captured block with the invoking scope and reports to the callback:
            // onSuccess with the value, onCancelled on CancellationException, and onFailure on any
            // other throwable. Errors are reported whether they come from the first call or on
            // resume, and the case always ends with Unit once it does not suspend.
            12 -> {
                val callback = argument as ResultCallback
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var scope: TaskScope? = null
                if (state == 0) {
                    CoroutineSupport.throwOnFailure(result)
                    scope = payload as TaskScope?
                }
                try {
                    val value: Any?
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        value = result
                    } else {
                        val block = receiver as Function2<Any?, Any?, Any?>
                        label = 1
                        value = block.invoke(scope, this)
                        if (value === zc) {
                            return zc
                        }
                    }
                    callback.onSuccess(value)
                } catch (e: CancellationException) {
                    callback.onCancelled()
                } catch (e: Throwable) {
                    callback.onFailure(e)
                }
                return Unit
            }
            // Registers a source with the client's manager for the uri and input event, and
            // finishes with Unit after at most one suspension.
            13 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val api = (payload as AttributionClient).manager
                    val uri = receiver as Uri
                    val event = argument as InputEvent
                    label = 1
                    if (api.registerSource(uri, event, this) === zc) {
                        return zc
                    }
                }
                return Unit
            }
            // Watches a file by adding a listener to the shared watcher for its parent directory.
            // It signals readiness by sending Unit into the producer's channel, then waits for the
            // producer to close and runs the close action built from the registration. Label 1
            // resumes after the send and label 2 after the close.
            14 -> {
                val state = label
                val producer: ProducerTask
                val registration: WatchRegistration
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return Unit
                        }
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = payload as WatchRegistration
                    producer = receiver as ProducerTask
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    producer = receiver as ProducerTask
                    val file = argument as File
                    val listener = FileChangeListener(file, 1, producer)
                    val parentFile = file.parentFile
                    // The canonical path is the map key, so different spellings of the same
                    // directory share one watcher.
                    val path = parentFile.canonicalFile.path
                    // one watcher per directory, shared by all listeners on it
                    synchronized(DirectoryWatcher.lock) {
                        val watchers = DirectoryWatcher.watchers
                        var existing = watchers.get(path)
                        if (existing == null) {
                            existing = DirectoryWatcher(path)
                            watchers.put(path, existing)
                        }
                        val watcher = existing as DirectoryWatcher
                        watcher.listeners.add(listener)
                        // Only the listener that makes the set non-empty starts watching; later
                        // listeners join the running watcher.
                        if (watcher.listeners.size == 1) {
                            watcher.startWatching()
                        }
                    }
                    // Built from the same path and listener that were registered above, and saved
                    // in payload for the resume path.
                    registration = WatchRegistration(path, 1, listener)
                    receiver = producer
                    payload = registration
                    label = 1
                    if (producer.channel.send(Unit, this) === zc) {
                        return zc
                    }
                }
                val onClose = WatchCloseAction(1, registration)
                receiver = null
                payload = null
                label = 2
                if (ProducerSupport.awaitClose(producer, onClose, this) === zc) {
                    return zc
                }
                return Unit
            }
            // Turns the constraints into a NetworkRequest, then reports constraint changes into
            // the producer until it closes. On API 30 and above this goes through a shared
            // default-network callback registry; below that it uses a per-request network
            // callback. When no request is needed, the producer's channel is closed at once.
            15 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val producer = payload as ProducerTask
                    // An explicit request from the constraints wins; only when there is none is
                    // one built from the network kind.
                    var request: NetworkRequest? = (receiver as NetworkConstraints).requiredRequest()
                    if (request == null) {
                        val kind = (receiver as NetworkConstraints).networkType
                        if (kind == NetworkKind.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request starts from the same two added and two removed
                            // capabilities. The kind then adds one more requirement, and kinds not
                            // listed below keep this base request.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // TEMPORARILY_UNMETERED gets its own capability only on API 30 and
                            // above. Below 30 it matches no branch of the when and keeps the base
                            // request.
                            if (Build.VERSION.SDK_INT >= 30 && kind == NetworkKind.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                when (kind) {
                                    NetworkKind.METERED -> builder = builder.addTransportType(0)
                                    NetworkKind.UNMETERED -> builder = builder.addCapability(11)
                                    NetworkKind.NOT_ROAMING -> builder = builder.addCapability(18)
                                    else -> {}
                                }
                                request = builder.build()
                            }
                        }
                    }
                    if (request == null) {
                        producer.channel.close(null, false)
                        return Unit
                    }
                    val monitor = argument as NetworkMonitor
                    val job = Launcher.launchJob(producer, null, null, CoroutineBlock(monitor, producer, null, 17), 3)
                    // The callback holds the monitor job and the producer; both registration paths
                    // below push constraint results into it through protected_.
                    val callback = com.appsflyer.Lpt9(job, 7, producer)
                    val unregister: Function0<*>
                    if (Build.VERSION.SDK_INT >= 30) {
                        val registry = DefaultNetworkRegistry.instance
                        val manager: ConnectivityManager = monitor.connectivityManager
                        // Under the registry lock, the first callback registers the shared
                        // default-network callback with the system. Later callbacks are added to
                        // the map and, if a network is already known, are told at once whether the
                        // current capabilities satisfy their request. Example: with one entry
                        // present and a satisfying current network, the new callback receives
                        // ConstraintsSatisfied straight away.
                        synchronized(DefaultNetworkRegistry.lock) {
                            val callbacks = DefaultNetworkRegistry.callbacks
                            val empty = callbacks.isEmpty()
                            callbacks.put(callback, request)
                            if (empty) {
                                AppLogger.get()
                                manager.registerDefaultNetworkCallback(registry)
                            } else if (DefaultNetworkRegistry.callbackRegistered && DefaultNetworkRegistry.currentNetwork != null) {
                                AppLogger.get()
                                callback.protected_(
                                    if (DefaultNetworkRegistry.satisfies(request, DefaultNetworkRegistry.currentCapabilities)) {
                                        ConstraintsSatisfied.instance
                                    } else {
                                        ConstraintsUnsatisfied(7)
                                    }
                                )
                            }
                        }
                        unregister = UnregisterAction(callback, 16, manager)
                    } else {
                        val manager: ConnectivityManager = monitor.connectivityManager
                        val networkCallback = NetworkCallbackAdapter(callback)
                        val registered = FlagRef(0)
                        // Only an exception whose class name ends in TooManyRequestsException is
                        // absorbed and reported as unsatisfied; others are rethrown. In that path
                        // registered stays false and is passed to the unregister action.
                        try {
                            AppLogger.get()
                            manager.registerNetworkCallback(request, networkCallback)
                            registered.flag = true
                        } catch (e: RuntimeException) {
                            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                throw e
                            }
                            AppLogger.get()
                            callback.protected_(ConstraintsUnsatisfied(7))
                        }
                        unregister = UnregisterNetworkAction(registered, manager, networkCallback, 3)
                    }
                    // The chosen unregister action is wrapped so that it runs when the producer
                    // closes.
                    val onClose = UnregisterOnClose(1, unregister)
                    label = 1
                    if (ProducerSupport.awaitClose(producer, onClose, this) === zc) {
                        return zc
                    }
                }
                return Unit
            }
            // Handles a camera list update. It is dropped with a debug log while monitoring is
            // stopped, passed straight to onCamerasChanged when the flag is false, and otherwise
            // answered with a refresh. The refresh's future is awaited before the flag is cleared.
            16 -> {
                val flag = argument as FlagRef
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    // Clearing the flag on both the resume path and the synchronous path means a
                    // set flag triggers one refresh per update that sees it.
                    flag.flag = false
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val source = receiver as PresenceSource
                    val cameras = payload as List<*>
                    cameras.joinToString()
                    if (!source.monitoring.get()) {
                        LogResults.ignore(Log.d("PipePresenceSrc",
                            "Ignoring camera update because monitoring is stopped."))
                    } else if (!flag.flag) {
                        source.onCamerasChanged(cameras, null)
                    } else {
                        val future: ListenableFuture<*> = source.refresh()
                        label = 1
                        if (AsyncOps.awaitFuture(future, this) === zc) {
                            return zc
                        }
                        flag.flag = false
                    }
                }
                return Unit
            }
            // Runs queued items one at a time. Each pass selects on either the runner's channel or
            // the running item's deferred result. Then, if no item is running and the queue is not
            // empty, it starts the head item as an async job in scope. The loop ends when the
            // scope is inactive, on cancellation, on any other failure, or when a newly started
            // job is already cancelled.
            17 -> {
                val runner = argument as QueueRunner
                val queue = runner.pending as ItemDeque
                val state = label
                var failure: Throwable? = null
                run loop@{
                    val scope: TaskScope
                    val current: ValueRef
                    if (state != 0) {
                        if (state != 1) {
                            Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        current = payload as ValueRef
                        scope = receiver as TaskScope
                        try {
                            CoroutineSupport.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            return@loop
                        } catch (e: Throwable) {
                            failure = e
                            return@loop
                        }
                        // The same start step as at the end of the loop body, repeated here
                        // because a resume enters just after the select.
                        if (!queue.isEmpty() && current.value == null) {
                            val next = queue.first()
                            val job = Launcher.asyncJob(scope, null, null, CoroutineBlock(runner, next, null, 20), 3)
                            // An already-cancelled job ends the loop and leaves its item at the
                            // head of the queue, because removeFirst only runs after this check.
                            if (job.isCancelled()) {
                                Objects.toString(next)
                                return@loop
                            }
                            queue.removeFirst()
                            // current.value marks a running job; while it is non-null no further
                            // item is started.
                            current.value = job
                        }
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        scope = receiver as TaskScope
                        current = ValueRef(0)
                    }
                    while (true) {
                        if (!CoroutineSupport.isActive(scope)) {
                            return@loop
                        }
                        val selected: Any? = try {
                            // The selector is built on this coroutine's context, which must be
                            // non-null.
                            val selector = ClauseSelector(Objects.requireNonNull(context))
                            selector.register((runner.channel as SignalChannel).onReceiveClause(), StateBlock(runner, null, 12))
                            val deferred = current.value as DeferredResult?
                            if (deferred != null) {
                                // The deferred clause is registered only while an item runs; with
                                // nothing running, the select waits on the channel alone.
                                selector.register(deferred.onAwaitClause(), RefClearBlock(current, null, 6))
                            }
                            // Scope and ref are saved before selecting because the label-1 resume
                            // reads them back from receiver and payload.
                            receiver = scope
                            payload = current
                            label = 1
                            // a selector still in its selecting state can complete without suspending
                            if (UnsafeAccess.UNSAFE.getObjectVolatile(selector, ClauseSelector.stateOffset) is SelectingState) {
                                selector.selectFast(this)
                            } else {
                                selector.selectSuspend(this)
                            }
                        } catch (e: CancellationException) {
                            return@loop
                        } catch (e: Throwable) {
                            failure = e
                            return@loop
                        }
                        if (selected === zc) {
                            return zc
                        }
                        if (!queue.isEmpty() && current.value == null) {
                            val next = queue.first()
                            val job = Launcher.asyncJob(scope, null, null, CoroutineBlock(runner, next, null, 20), 3)
                            if (job.isCancelled()) {
                                Objects.toString(next)
                                return@loop
                            }
                            queue.removeFirst()
                            current.value = job
                        }
                    }
                }
                // finish runs on every exit from the loop, with null when the loop ended by
                // cancellation, an inactive scope or a cancelled job. Any other failure is passed
                // to finish and then rethrown.
                runner.finish(failure)
                val error = failure
                if (error != null) {
                    throw error
                }
                return null
            }
            // Runs the captured block in the invoking scope and completes the deferred with the
            // block's value. The deferred is completed exceptionally when the block throws on the
            // first call or its resumed result is a failure; Outcome.exceptionOf tells the two
            // apart.
            18 -> {
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val deferred: CompletableValue
                val value: Any?
                if (state == 1) {
                    deferred = payload as CompletableValue
                    value = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = payload as TaskScope?
                    deferred = receiver as CompletableValue
                    val block = argument as Function2<Any?, Any?, Any?>
                    value = try {
                        // The deferred moves into payload before the call because the resume path
                        // reads it from there.
                        payload = deferred
                        label = 1
                        val produced = block.invoke(scope, this)
                        if (produced === zc) {
                            return zc
                        }
                        produced
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                val error = Outcome.exceptionOf(value)
                if (error == null) {
                    deferred.complete(value)
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            // Takes the owner's mutex, possibly suspending, then polls the owner's pending queue
            // until it is empty and releases the lock. Label 1 resumes once the lock is held.
            19 -> {
                val state = label
                val owner: TaskQueueOwner
                val mutex: MutexLock
                if (state != 0) {
                    if (state != 1) {
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    owner = receiver as TaskQueueOwner
                    // On resume the mutex comes from payload, where it was stored before lock
                    // could suspend.
                    mutex = payload as SuspendMutex
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    owner = argument as TaskQueueOwner
                    val queueMutex = owner.mutex
                    payload = queueMutex
                    receiver = owner
                    label = 1
                    if (queueMutex.lock(this) === zc) {
                        return zc
                    }
                    mutex = queueMutex
                }
                try {
                    // drain the pending queue while holding the lock
                    while (!owner.pending.isEmpty()) {
                        owner.pending.poll() as QueuedItem?
                    }
                } finally {
                    // finally releases the lock even if polling throws.
                    mutex.unlock(null)
                }
                return Unit
            }
            else -> {
                // Worker case. For an expedited spec below API 31, it first runs ForegroundBlock
                // with the runner's executor as a dispatcher, then starts the worker and awaits
                // its future. Label 1 resumes after the foreground step, and label 2 returns the
                // awaited result as the case value.
                val worker = receiver as WorkerHandle
                val runner = payload as WorkRunner
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return result
                        }
                        Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val appContext: Context = runner.appContext
                    val spec = runner.spec
                    val updater = argument as ForegroundUpdater
                    val executor = runner.executor
                    // label is set before the branch. A non-expedited spec, or API 31 and above,
                    // leaves outcome as Unit and goes straight to startWork without suspending.
                    label = 1
                    var outcome: Any?
                    if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                        val holder = executor.target as ExecutorHolder
                        outcome = Launcher.withContextRun(DispatcherSupport.asDispatcher(holder),
                            ForegroundBlock(worker, spec, updater, appContext, null, 8), this)
                        if (outcome !== zc) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === zc) {
                        return zc
                    }
                }
                AppLogger.get()
                val future = worker.startWork()
                label = 2
                val awaited = WorkAwait.awaitResult(future, worker, this)
                // The awaited result is returned directly; only the marker falls through to the
                // final return.
                if (awaited !== zc) {
                    return awaited
                }
                return zc
            }
        }
    }

    /**
     * Case 20: asks the source holder for the flow belonging to the payload holder in receiver. It
     * collects that flow into a SuspendBlock wrapping the captured block and the same holder, and
     * finishes with Unit once collection ends.
     */
    private fun handleSuspend(result: Any?): Any? {
        val ws = this.receiver as PayloadHolder
        val zc = SuspensionMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.throwOnFailure(result)
        } else {
            CoroutineSupport.throwOnFailure(result)
            val flow = (payload as SourceHolder).flowFor(ws)
            val block = SuspendBlock(argument as SuspendBlock2, 5, ws)
            this.label = 1
            if (flow.collectInto(block, this) === zc) {
                return zc
            }
        }
        return Unit
    }
}
