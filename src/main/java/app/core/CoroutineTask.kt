/*
 * Runs many small coroutine bodies from one class, where the constructor's index picks which body
 * runs and the label field records how far it got. invoke calls create, which builds a fresh
 * instance for the given argument and continuation, then starts it by calling invokeSuspend with
 * Unit. Each body is a state machine. On label 0 it checks the incoming result, stores the next
 * label and calls a suspending function. If that call returns the suspension marker, the body
 * returns the marker, and the later resume re-enters invokeSuspend with the real result under the
 * stored label.
 */
package app.core

import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.internal.play_billing.zzjs
import com.valdanex.cashreader.R
import com.valdanex.cashreader.code.CodeActivity
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several suspend lambdas merged into one class: [index] selects the body, [label] holds the resume point.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask(
    var state: Any?,
    val data: Any?,
    completion: TaskContinuation?,
    val index: Int
) : SuspendingLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point for the active body. Zero means the first entry; 1 or 2 means a resume after
     * the matching suspension. Any other value makes most bodies throw IllegalStateException.
     */
    var label = 0

    /**
     * Leaves state null. create relies on this for the bodies that put their argument into state
     * afterwards, and for index 21, which starts with no state.
     */
    constructor(data: Any?, completion: TaskContinuation?, index: Int) : this(null, data, completion, index)

    /**
     * p2 must be the caller's continuation, and the cast fails otherwise. Passing Unit as the
     * first result lets the label 0 branch's throwOnFailure check succeed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(Unit)

    /**
     * Builds the instance that actually runs, so every invoke gets its own label and state. The
     * bodies in this first group take the invoke argument as state, which the body then reads as
     * its producer, collector, scope, event, action or emitted value.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation = when (index) {
        1, 2, 3, 4, 5, 6, 11, 13, 15, 19, 27 -> {
            val task = CoroutineTask(data, completion, index)
            task.state = value
            task
        }
        // Starts with null state. Body 21 uses state only to carry its action across the receive
        // suspension.
        21 -> CoroutineTask(data, completion, 21)
        // These bodies keep the state captured when this template was built. The invoke argument
        // is ignored.
        0, 7, 8, 9, 10, 12, 14, 16, 17, 18, 20, 22, 23, 24, 25, 26, 28 ->
            CoroutineTask(state, data, completion, index)
        else -> CoroutineTask(state, data, completion, 29)
    }

    /**
     * Returns the body's final value, or the suspension marker when the body is still waiting.
     * Every branch sets label before its suspending call, so a resume can tell where to continue.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Compared by identity with each suspending call's return value to decide whether to
        // return early.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        // A different index selects a different body. Any value outside 0 to 28, including the 29
        // set by create, reaches the final else body.
        return when (index) {
            // Loads a ByteBuffer from the source on another dispatcher, with a same-thread
            // fallback.
            0 -> {
                val source = data as BufferSource
                val holder = state as SharedState
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        label = 1
                        // LoadTask runs under the provider's dispatcher. If it yields null, the
                        // load is repeated below on the current thread through holder.load.
                        current = CoroutineBuilders.withContext(
                            DispatcherProvider.dispatcher(),
                            LoadTask(holder, source, null, 1),
                            this
                        )
                        if (current === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException(StringDecoder.decode(-45149551709104L, Utils.strings))
                }
                // When withContext gave a buffer, that buffer is the result. For example, a null
                // result from LoadTask leads to holder.load(source) running directly.
                current as ByteBuffer? ?: holder.load(source)
            }

            // Registers a listener on the watcher's tracker, sends the current constraint state,
            // then keeps the producer open.
            1 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val producer = state as ChannelProducer
                        val watcher = data as ConstraintWatcher
                        val listener = TrackerListener(watcher, producer)
                        val tracker = watcher.tracker
                        // The listener set and currentState are changed under tracker.lock, so the
                        // first-listener check and the state read happen together.
                        synchronized(tracker.lock) {
                            // add returns false for a listener already in the set. In that case no
                            // initial state is offered, but awaitClose still runs.
                            if (tracker.listeners.add(listener)) {
                                // The first listener starts the tracking.
                                if (tracker.listeners.size == 1) {
                                    // The state is read before tracking starts, so the first
                                    // emitted value reflects the tracker at registration time.
                                    tracker.currentState = tracker.readState()
                                    LogManager.get()
                                    Objects.toString(tracker.currentState)
                                    tracker.startTracking()
                                }
                                // A constrained state becomes ConstraintNotMet carrying the
                                // watcher's reason. Any other state becomes ConstraintMet.
                                val constraintState: ConstraintState =
                                    if (watcher.isConstrained(tracker.currentState)) {
                                        ConstraintNotMet(watcher.reason())
                                    } else {
                                        ConstraintMet
                                    }
                                producer.offer(constraintState)
                            }
                        }
                        // The close action receives the watcher and the listener. awaitClose
                        // suspends on the producer with it until the producer closes.
                        val close = CloseAction(data, 1, listener)
                        label = 1
                        if (ChannelSupport.awaitClose(producer, close, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Registers a camera availability callback that feeds the producer and suspends until
            // the producer closes.
            2 -> {
                val holder = data as SharedState
                val threads = holder.handler as CameraThreads
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val producer = state as ChannelProducer
                        val callback = AvailabilityWatcher(producer)
                        // The CameraManager comes from the holder's source provider. The dispatch
                        // threads come from the holder's handler field.
                        val manager = (holder.source as InstanceProvider).get() as CameraManager
                        // The executor overload of registerAvailabilityCallback exists from API
                        // 28. Older releases take a Handler instead.
                        if (Build.VERSION.SDK_INT >= 28) {
                            Api28Impl.registerAvailabilityCallback(
                                manager,
                                threads.executorLazy.value as Executor,
                                callback
                            )
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.handler())
                        }
                        // The close action gets the same manager and callback that were
                        // registered, so it acts on that pair.
                        val close = CloseAction(manager, 3, callback)
                        label = 1
                        if (ChannelSupport.awaitClose(producer, close, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Same registration pattern as body 2, using the monitor's own manager and threads.
            // The callback also gets the monitor.
            3 -> {
                val monitor = data as CameraMonitor
                val threads = monitor.threads
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val producer = state as ChannelProducer
                        val callback = CameraCallback(producer, monitor)
                        val sdk = Build.VERSION.SDK_INT
                        val manager = monitor.cameraManager
                        if (sdk >= 28) {
                            // On API 28 and later the callback runs on the monitor's executor.
                            // Earlier releases use its handler.
                            Api28Impl.registerAvailabilityCallback(manager, threads.executor, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.handler())
                        }
                        val close = CloseAction(monitor, 4, callback)
                        label = 1
                        if (ChannelSupport.awaitClose(producer, close, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Registers a callback and sends an initial camera list before waiting for the
            // producer to close.
            4 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val producer = state as ChannelProducer
                        val provider = data as CameraListProvider
                        val callback = CameraCallback(provider, producer)
                        val manager = provider.managerProvider.get() as CameraManager
                        // Always uses the Handler overload, with no API level check, unlike bodies
                        // 2 and 3.
                        manager.registerAvailabilityCallback(callback, provider.threads.handler())
                        // Only the read of cachedCameras is under the provider lock. Sending
                        // happens after the lock is released.
                        val cached = synchronized(provider.lock) {
                            provider.cachedCameras
                        }
                        // Sends the cached camera list, or a freshly queried one.
                        if (cached != null) {
                            Objects.toString(cached)
                            // trySend does not suspend. A ChannelFailure result, for example on a
                            // full or closed channel, only leads to the toString call and the list
                            // is dropped.
                            if (CoroutineUtils.trySend(producer, cached) is ChannelFailure) {
                                Objects.toString(cached)
                            }
                        } else {
                            // When there is no cached list and the query also returns null, no
                            // initial value is sent.
                            val list = provider.queryCameras()
                            if (list != null) {
                                Objects.toString(list)
                                if (CoroutineUtils.trySend(producer, list) is ChannelFailure) {
                                    Objects.toString(list)
                                }
                            }
                        }
                        val close = CloseAction(manager, 5, callback)
                        label = 1
                        if (ChannelSupport.awaitClose(producer, close, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Collects the channel flow source into the producer.
            5 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val producer = state as ChannelProducer
                        val source = data as ChannelFlowBase
                        // Clears the producer reference from state before suspending. The collect
                        // call below already holds the producer.
                        state = null
                        label = 1
                        if (source.collectTo(producer, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Runs the operator's collection into the collector. State is cleared first, as in
            // body 5.
            6 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val collector = state as Collector
                        val operator = data as FlowOperator
                        state = null
                        label = 1
                        if (operator.flowCollect(collector, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Runs the sign-in request through the activity's helper and passes the result back to
            // the activity.
            7 -> {
                val activity = state as CodeActivity
                when (label) {
                    0 -> CoroutineUtils.throwOnFailure(current)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The label is checked again inside try, so a failure delivered on resume is
                // caught by the same handlers as a failure in the first call.
                try {
                    if (label == 0) {
                        val helper = activity.subscriptionManager.signInHelper.value as SignInHelper
                        label = 1
                        current = SignInHelper.signIn(helper, activity, data as SignInRequest, this)
                        if (current === suspended) return suspended
                    } else {
                        CoroutineUtils.throwOnFailure(current)
                    }
                    activity.onSignInResult(current as SignInResult)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val title = activity.getString(R.string.error_google_sign_title)
                    val message = activity.getString(R.string.error_google_sign_message)
                    activity.showError(title, message)
                }
                Unit
            }

            // Calls the stored two-argument block with data and this continuation, and returns
            // whatever the block returns.
            8 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val block = state as Function2<Any?, Any?, Any?>
                        label = 1
                        // If the block returns the suspension marker, it is passed straight up.
                        // Label is already 1, so the resume returns the block's final value
                        // through the next branch.
                        block.invoke(data, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(current)
                        current
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Same as body 8, but the block receives the owner taken from data.
            9 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val block = state as Function2<Any?, Any?, Any?>
                        val owner = (data as OwnerScope).owner
                        label = 1
                        block.invoke(owner, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(current)
                        current
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Runs BackgroundTask on the IO dispatcher and logs the outcome, without letting a
            // failure escape.
            10 -> {
                val strings = Utils.strings
                when (label) {
                    0 -> CoroutineUtils.throwOnFailure(current)
                    1 -> {}
                    else -> throw IllegalStateException(StringDecoder.decode(-56599934520240L, strings))
                }
                try {
                    if (label == 0) {
                        val task = BackgroundTask(data, null, 3)
                        label = 1
                        // The result of the task is not used. Only success or failure matters
                        // here.
                        if (CoroutineBuilders.withContext(IoDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(current)
                    }
                    val logger = AppLog.logger
                    logger.log(StringDecoder.decode(-56342236482480L, strings))
                    logger.log("Conversion rates update successful")
                } catch (t: Throwable) {
                    // Cancellation is rethrown by rethrowIfCancelled. Every other failure is
                    // logged, and the body returns Unit normally.
                    Support.rethrowIfCancelled(t)
                    val logger = AppLog.logger
                    logger.error(t, StringDecoder.decode(-56462495566768L, strings))
                    logger.log("Conversion rates update failed")
                }
                Unit
            }

            // Passes the item list and the scope to the shared batch processor.
            11 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val scope = state as BatchScope
                        val processor = BatchRegistry.processor
                        val items = data as List<*>
                        label = 1
                        if (processor.process(items, scope, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Same as body 8, with the scope from data as the block's first argument.
            12 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val block = state as Function2<Any?, Any?, Any?>
                        val scope = (data as ScopeHolder).scope
                        label = 1
                        block.invoke(scope, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(current)
                        current
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Hands the event in state to the handler in data.
            13 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val event = state as HandlerEvent
                        val handler = data as EventHandler
                        label = 1
                        if (handler.handle(event, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Configures the controller's current camera session and returns true when the result
            // code is 1.
            14 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val controller = (state as CameraHolder).controller as CameraController
                        val config = (data as SessionRequest).config
                        label = 1
                        // Under the controller lock, check throws IllegalStateException if the
                        // controller is closed. The session is read from the graph state held at
                        // that moment.
                        val session = synchronized(controller.lock) {
                            check(!controller.closed)
                            (controller.graphHolder.stateRef.get() as GraphState).session
                        }
                        // checkNotNull throws IllegalStateException when the graph state has no
                        // session. Otherwise configure may suspend, and its result comes back
                        // through the label 1 branch.
                        current = (checkNotNull(session) as CameraSessionImpl).configure(config, this)
                        if (current === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val request = data as SessionRequest
                val configResult = current as ConfigResult
                // The output descriptions are built only when the tag is enabled, so the string
                // work is skipped otherwise.
                if (ChannelSupport.isTagEnabled("CXCP")) {
                    val outputs = (request.config.outputs as Iterable<OutputGroup>).map { group ->
                        (group.streams as Iterable<StreamSpec>).map { spec ->
                            "size=" + spec.size + ", format=" + ImageFormats.nameOf(spec.format) +
                                ", dynamicRangeProfile" + spec.dynamicRange
                        }
                    }
                    Objects.toString(request.config.params)
                    outputs.toString()
                }
                // For example, a ConfigResult code of 1 gives true, and any other code gives
                // false.
                configResult.code == 1
            }

            // Loops a periodic beep while the scope is active.
            15 -> {
                val controller = data as ScanController
                // state holds the scope between suspensions. It is written back before each delay,
                // so the resumed run reads the same scope here.
                val scope = state as TaskScope
                when (label) {
                    0 -> CoroutineUtils.throwOnFailure(current)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(current)
                    }
                    // Beeps every ten seconds while the scope is active.
                    while (CoroutineUtils.isActive(scope)) {
                        // The player starts only at level 7 or higher. Level 6, for example, skips
                        // the beep for that round but keeps looping. A null player is skipped.
                        if (controller.level >= 7) {
                            controller.beepPlayer?.start()
                        }
                        state = scope
                        label = 1
                        // Each round waits 10000 ms. Cancellation during the delay is rethrown
                        // below.
                        if (DelaySupport.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.logger.error(e, "Beep error")
                }
                Unit
            }

            // Opens the URI through the launcher's support object.
            16 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val support = (state as LinkLauncher).support
                        val uri = data as Uri
                        label = 1
                        if (support.open(uri, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Waits one second, then reports a not-met constraint.
            17 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        label = 1
                        if (DelaySupport.delay(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                LogManager.get()
                (data as ChannelProducer).offer(ConstraintNotMet(7))
                Unit
            }

            // Runs ListTask with the captured state and data on the IO dispatcher and logs success
            // or failure.
            18 -> {
                val strings = Utils.strings
                when (label) {
                    0 -> CoroutineUtils.throwOnFailure(current)
                    1 -> {}
                    else -> throw IllegalStateException(StringDecoder.decode(-44028565244848L, strings))
                }
                try {
                    if (label == 0) {
                        val task = ListTask(state, data, null, 10)
                        label = 1
                        if (CoroutineBuilders.withContext(IoDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(current)
                    }
                    AppLog.logger.log(StringDecoder.decode(-44896148638640L, strings))
                } catch (t: Throwable) {
                    // Cancellation is rethrown. Other failures are only logged.
                    Support.rethrowIfCancelled(t)
                    AppLog.logger.error(t, StringDecoder.decode(-45003522821040L, strings))
                }
                Unit
            }

            // Sends the action to the matching handler method by its type.
            19 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val action = state as UiAction
                        val handler = data as ActionHandler
                        label = 1
                        // Each handler call receives this continuation, and a suspended outcome
                        // makes the body return the marker.
                        val outcome = when (action) {
                            is StartAction -> handler.onStart(action, this)
                            is StopAction -> handler.onStop(action, this)
                            is UpdateAction -> handler.onUpdate(action, this)
                            is ResetAction -> handler.onReset(action, this)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Passes the captured value to the callback's action task and waits for it.
            20 -> {
                val value = data
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        Objects.toString(value)
                        val action = (state as ValueCallback).action as CoroutineTask
                        label = 1
                        // The action is another CoroutineTask. Its invoke builds a fresh instance
                        // through create and starts it.
                        if (action.invoke(value, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Receives items from the holder's mailbox and hands each to the holder's action until
            // the shared counter reaches zero.
            21 -> {
                val holder = data as SharedState
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        // The counter must start above zero. A count of 0 or less throws
                        // IllegalStateException before anything is received.
                        if (((holder.counter as Counter).count as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    // Resumed after receive. current is the received item, and state carries the
                    // action saved before suspending.
                    1 -> {
                        val action = state as CoroutineTask
                        CoroutineUtils.throwOnFailure(current)
                        state = null
                        label = 2
                        // Label 2 is set first, so if the action suspends, the decrement happens
                        // in the next branch on resume.
                        if (action.invoke(current, this) === suspended) return suspended
                        // The count is decremented once per handled item. If it has not reached
                        // zero, execution continues into the loop below.
                        if (((holder.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(current)
                        if (((holder.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Hands received items to the handler until the counter drops to zero.
                while (true) {
                    // Throws if the source scope's job is no longer active, which stops the loop
                    // on cancellation.
                    JobSupport.ensureActive((holder.source as TaskScope).context())
                    val action = holder.handler as CoroutineTask
                    val channel = holder.channel as Mailbox
                    // The action is saved in state because receive may suspend, and the resume
                    // branch needs it.
                    state = action
                    label = 1
                    val item = channel.receive(this)
                    if (item === suspended) return suspended
                    state = null
                    label = 2
                    if (action.invoke(item, this) === suspended) return suspended
                    // For example, a starting count of 3 means three items are received and
                    // handled, and then the body returns Unit.
                    if (((holder.counter as Counter).count as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }

            // Lets the subscription manager handle one purchase item.
            22 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val manager = state as SubscriptionManager
                        val item = data as PurchaseItem
                        label = 1
                        if (manager.handlePurchase(item, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException(StringDecoder.decode(-22832969329912L, Support.strings))
                }
                Unit
            }

            // Lets the manager handle a list of purchases. The call's result, or its suspension
            // marker, is returned directly, as in body 8.
            23 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val manager = state as SubscriptionManager
                        val items = data as List<*>
                        label = 1
                        manager.handlePurchases(items, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(current)
                        current
                    }
                    else -> throw IllegalStateException(StringDecoder.decode(-21647558356216L, Support.strings))
                }
            }

            // Queries purchases of one product type from the billing client and waits for the
            // listener's result.
            24 -> {
                val strings = Support.strings
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val client = (state as SubscriptionManager).billingClient
                        // A null product type throws IllegalArgumentException before any query is
                        // made.
                        val productType = data as String?
                        if (productType == null) {
                            throw IllegalArgumentException("Product type must be set")
                        }
                        StringDecoder.decode(-22059875216632L, strings)
                        label = 1
                        // The listener completes this deferred when a result arrives. The body's
                        // value is what the deferred yields.
                        val deferred = ResultDeferred()
                        val listener = PurchasesListener()
                        listener.deferred = deferred
                        // Reports a timeout result when the query could not be scheduled.
                        if (PlayBillingClient.runAsync(
                                QueryTask(client, listener, productType),
                                30000L,
                                TimeoutAction(13, client, listener, false),
                                client.handler(),
                                client.executor()
                            ) == null
                        ) {
                            // Reached when runAsync returns null. The client's timeout result is
                            // logged with code 9 and given to the listener directly, so the
                            // deferred still completes and the await cannot hang.
                            val outcome = client.timeoutResult()
                            client.logFailure(9, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC, outcome)
                            listener.onResult(outcome, zzca.interface_())
                        }
                        // The value from await, which may be the suspension marker, is returned
                        // directly. The label 1 branch returns the resumed value.
                        deferred.await(this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(current)
                        current
                    }
                    else -> throw IllegalStateException(StringDecoder.decode(-22107119856888L, strings))
                }
            }

            // Waits the delay given in state, then starts a new manager task.
            25 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        // The state must be a Long number of milliseconds, or the cast throws
                        // ClassCastException.
                        val delayMillis = state as Long
                        label = 1
                        if (DelaySupport.delay(delayMillis, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException(StringDecoder.decode(-23953955794168L, Support.strings))
                }
                val manager = data as SubscriptionManager
                // Clears the manager's reconnectJob reference before launching ManagerTask in the
                // manager's scope.
                manager.reconnectJob = null
                CoroutineBuilders.launch(manager.scope, null, null, ManagerTask(manager, false, null), 3)
                Unit
            }

            // Loads a set from the source and always calls the data block afterwards, on both
            // success and failure.
            26 -> {
                val block = data as Function0<*>
                when (label) {
                    0 -> CoroutineUtils.throwOnFailure(current)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val source = state as SetSource
                        label = 1
                        current = source.load(this)
                        if (current === suspended) return suspended
                    } else {
                        CoroutineUtils.throwOnFailure(current)
                    }
                    // A result that is not a Set throws ClassCastException here. That exception is
                    // caught below, so the block still runs.
                    current as Set<*>
                } catch (t: Throwable) {
                    // The block runs before the failure is rethrown, which makes it behave like a
                    // finally step.
                    block.invoke()
                    throw t
                }
                block.invoke()
                Unit
            }

            // Emits the value from state to the collector.
            27 -> {
                val value = state
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val collector = data as Collector
                        // The value is cleared from state before emitting, so the field does not
                        // hold it during a suspension.
                        state = null
                        label = 1
                        if (collector.emit(value, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // Runs a one-argument suspending block and completes the deferred in data with its
            // result.
            28 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val block = state as Function1<Any?, Any?>
                        label = 1
                        current = block.invoke(this)
                        if (current === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result must be a ResultValue, and it is delivered to the deferred only after
                // the block has finished.
                Utils.complete(current as ResultValue, data as ResultDeferred)
                Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(current)
                        val flow = state as DataFlow
                        // The forwarding collector is built with the number 5 and the data value.
                        // The state flow is then collected into it.
                        val collector = ForwardingCollector(5, data)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
