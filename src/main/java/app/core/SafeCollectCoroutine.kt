/*
 * Resumable state machine for a two-argument suspend lambda that reads a store and attaches a
 * version number. Kind 0 reads the store state and returns it paired with the opened flag, turning
 * any failure into a ReadFailureState. Kind 1 reads a value through the storage connection and
 * wraps it in a DataState. Both ask the store's coordinator for the version only when opened is
 * true, otherwise keeping defaultVersion. label records where to resume, while openedFlag and
 * saved carry the flag and the pending exception or value across suspensions.
 */
package app.core

import kotlin.Pair
import kotlin.Unit

public class SafeCollectCoroutine
(public val store: DataStoreCore, public val defaultVersion: Int, jb: CoroutineContinuation, public val kind: Int): SuspendLambdaBase(2, jb), Function2<Any?, Any?, Any?> 
{
    // Resume point: 0 before the first step, 1 after the read was started, 2 after the version
    // request was started; other values are rejected.
    public var label: Int = 0

    public var openedFlag: Boolean = false

    // Holds the caught exception (kind 0) or the read value (kind 1) while the version request is
    // suspended.
    public var saved: Any? = null

    override fun create(result: Any?, jb: CoroutineContinuation): CoroutineContinuation 
    {
        // Any kind other than 0 becomes 1, and the lambda's Boolean argument becomes openedFlag of
        // the new instance.
        val coroutine = SafeCollectCoroutine(store, defaultVersion, jb, if (kind == 0) 0 else 1)
        coroutine.openedFlag = result as Boolean
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        val opened = p1 as Boolean
        val jb = p2 as CoroutineContinuation

        when (kind)
        {
            // Each call builds a new instance and runs its first step with Unit, returning either
            // a result or the suspension marker.
            0 -> return (create(opened, jb) as SafeCollectCoroutine).invokeSuspend(Unit)
        
            else -> return (create(opened, jb) as SafeCollectCoroutine).invokeSuspend(Unit)
        }
    } 

    override fun invokeSuspend(result: Any): Any?
    {
        var result: Any? = result

        when (kind)
        {
            0 -> 
            {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED

                lateinit var caughtException: Throwable
                // Locals do not survive a suspension, so opened is reloaded from openedFlag on
                // every entry.
                val opened: Boolean = openedFlag
                var version = defaultVersion

                when (label)
                {
                    0, 1 ->
                    {
                        try
                        {
                            if (label == 0)
                            {
                                ResultSupport.throwOnFailure(result)
                                openedFlag = opened
                                label = 1
                                
                                // If the read suspends, this method is re-entered with label 1 and
                                // the read's outcome.
                                result = store.readState(opened, this)

                                if (result == coroutine_suspended)
                                {
                                    return coroutine_suspended
                                }
                            }

                            else
                            {
                                // On resume, a failed read is rethrown here and handled by the
                                // catch below.
                                ResultSupport.throwOnFailure(result)
                            }

                            return Pair<StoreState?, Boolean>(result as StoreState?, opened)
                        } 
                        
                        catch (e: Throwable)
                        {
                            // When the store is not opened, version stays defaultVersion and the
                            // failure state is built at once.
                            caughtException = e
                            
                            // the failure is reported with the current version when the store was opened
                            if (opened)
                            {
                                val coordinator = store.coordinator()
                                saved = e
                                openedFlag = opened
                                label = 2
                                result = coordinator.getVersion(this)

                                if (result == coroutine_suspended)
                                {
                                    return coroutine_suspended
                                }

                                version = (result as Number).toInt()
                            }
                        }
                    }

                    2 ->
                    {
                        // Resumed after the version request: the exception saved before suspending
                        // is restored.
                        caughtException = saved as Throwable
                        ResultSupport.throwOnFailure(result)
                        version = (result as Number).toInt()
                    }

                    else -> 
                    {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        
                        return null
                    }
                }

                // For example, opened false and a throwing read give
                // Pair(ReadFailureState(defaultVersion, exception), false).
                return Pair<StoreState?, Boolean>(ReadFailureState(version, caughtException), opened)
            }

            else -> 
            {
                val coroutine_suspended: Any = CoroutineState.COROUTINE_SUSPENDED

                // opened is loaded from openedFlag only for labels 0 and 1; on resume at label 2
                // it stays false, so the version is not requested a second time.
                var opened = false
                var r: Any?
                var version = defaultVersion

                when (label)
                {
                    0 ->
                    {
                        ResultSupport.throwOnFailure(result)
                        opened = openedFlag
                        openedFlag = opened
                        val connection = store.connection.value as StorageConnection

                        label = 1
                        
                        // label is set to 1 first so that a suspended read resumes in the branch
                        // below with the read value.
                        result = connection.readScope(ReadBlock(3, null), this)

                        if (result == coroutine_suspended)
                        {
                            return coroutine_suspended
                        }

                        r = result
                    }

                    1 -> 
                    {
                        opened = openedFlag
                        ResultSupport.throwOnFailure(result)
                        r = result
                    }

                    2 ->
                    {
                        r = saved
                        ResultSupport.throwOnFailure(result)
                        version = (result as Number).toInt()
                    }

                    else -> 
                    {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        
                        return null
                    }
                }

                if (opened)
                {
                    val coordinator = store.coordinator()
                    saved = r
                    label = 2
                    result = coordinator.getVersion(this)

                    if (result == coroutine_suspended)
                    {
                        return coroutine_suspended
                    }

                    version = (result as Number).toInt()
                }

                // The value's hashCode, or 0 for null, becomes the first field; a null read with
                // opened false gives DataState(0, defaultVersion, null).
                return DataState(r?.hashCode() ?: 0, version, r)
            }
        }        
    }
}
