/*
 * Drives a camera graph through a shared CoroutineOwner and tracks the processor's state in an
 * atomic cell. init works out an in-flight count limit from the graph config and a device quirk
 * table, then builds the owner with the listeners and binds the limiting subscriber to it.
 * setSession and updateParameters post events to the owner while holding its lock. processEvent
 * and stop change the state cell and report each applied change to every graph listener binding.
 */
package app.core

import android.os.Build
import java.util.LinkedHashMap
import kotlin.math.max

class GraphProcessor(
    scope: IoScope,
    val cameraGraph: CameraGraphHandle,
    options: Options,
    processorListener: ProcessorListener,
    list: List<Listener?>,
    quirks: DeviceQuirks,
) {
    /**
     * Starts in StoppedState; processEvent and stop are the only writers here.
     */
    val _state: StateCell =
        StateCells.of(StoppedState.instance)
    val graph: CoroutineOwner
    val _graphListeners = options.graphListeners
    /**
     * An event is sent only when the old or the new session is non-null, so clearing an already
     * empty session sends nothing.
     */
    fun setSession(session: GraphSession?) {
        val owner = graph
        synchronized(owner.lock) {
            val previous = owner.session
            owner.session = session
            if (previous != null || session != null) {
                owner.events.send(
                    if (session != null) {
                        SessionSetEvent(session)
                    } else SessionClearedEvent.instance
                )
            }
        }
        // This runs after the lock is released and on every null call, even when no session was
        // set before.
        if (session == null) {
            val size = owner.sessionObservers.size
            for (i in 0 until size) {
                (owner.sessionObservers[i] as SessionObserver).onSessionCleared()
            }
        }
    }

    init {
        val sessionParameters = options.sessionParameters
        val requestParameters = options.requestParameters
        val key = ParameterKeys.flagKey
        if (sessionParameters[key] == true || requestParameters[key] == true) {
            key.toString()
        }
        val graphConfig = options.graphConfig
        val inFlightLimit = graphConfig.inFlightLimit
        // Devices are looked up by Build.MANUFACTURER; a listed Build.DEVICE on an SDK below 34
        // gets a floor of 10, and every other device gets 0.
        val affectedDevices = DeviceQuirks.devicesByManufacturer[Build.MANUFACTURER] as Set<String?>?
        val minimumCount =
            if (affectedDevices != null && affectedDevices.contains(Build.DEVICE) && Build.VERSION.SDK_INT < 34) {
                max(0, 10)
            } else 0
        // With count 4, AT_LEAST gives 10 on a listed device and 4 elsewhere, while EXACT keeps 4;
        // a result of 0 creates no subscriber.
        val count = when (inFlightLimit.mode as CountMode) {
            CountMode.EXACT -> inFlightLimit.count
            CountMode.AT_LEAST -> max(minimumCount, inFlightLimit.count)
        }
        val subscriber = if (count != 0) CountLimitSubscriber(count) else null
        // The subscriber, when present, comes before the caller's listeners.
        graph = CoroutineOwner(
            cameraGraph,
            sessionParameters,
            requestParameters,
            (if (subscriber != null) listOf(subscriber) else emptyList()) + list,
            ArrayUtils.filterNotNull(arrayOf(processorListener, subscriber)),
            scope.dispatcher,
            scope.scope
        )
        // A subscriber may be bound to only one loop; binding it a second time throws.
        subscriber?.let { loopSubscriber ->
            loopSubscriber.graphLoop?.let { Checks.throwIllegalState("GraphLoop has already been set!") }
            loopSubscriber.graphLoop = graph
            graph.setStarted(false)
            graph.toString()
        }
    }
    override fun toString(): String =
        "GraphProcessor(cameraGraph: $cameraGraph)"
    @Suppress("KotlinConstantConditions")
    fun processEvent(change: StateChange) {
        toString()
        change.toString()
        // Compare-and-set retry loop: if another thread changes the state between the read and the
        // swap, the state is read again; null is stored as NullMarker.
        while (true) {
            val current = _state.current()
            val currentState = current as ProcessorState?
            val next = if (currentState is StoppingState || currentState is StoppedState) StoppedState.instance else change
            if (_state.compareAndSet(current ?: NullMarker.value, next ?: NullMarker.value)) {
                if (next === change) {
                    for (binding in _graphListeners) {
                        binding.config.onStateChanged(binding.cameraGraph, change)
                    }
                }
                return
            }
        }
    }
    @Suppress("KotlinConstantConditions")
    fun stop() {
        toString()
        val state = _state
        val stopped = StoppedState.instance
        // The set is unconditional, so listeners hear Stopped even when the state was already
        // stopped.
        state.set(stopped)
        graph.shutdown(null)
        for (binding in _graphListeners) {
            binding.config.onStateChanged(binding.cameraGraph, stopped)
        }
    }
    fun updateParameters(
        newParameters: LinkedHashMap<Any?, Any?>
    ) {
        val owner = graph
        synchronized(owner.lock) {
            // Pairs the owner's current parameters with the new map; the map is not applied
            // directly here.
            owner.events.send(ParametersUpdateEvent(
                owner.parameters, newParameters
            ))
        }
    }
}
