/*
 * State machine for a two-argument suspend lambda tied to a CoroutineWorker. Kind 1 calls the
 * worker's default_ with itself as continuation and passes back its result or the suspension
 * marker, returning the resumed value when continued. Kind 0 moves to label 1 and calls
 * Failures.illegalState with "Not implemented" on its first step. invoke builds a fresh instance
 * per call and runs its first step.
 */
package app.core

import androidx.work.CoroutineWorker

public class WorkerCoroutine(val worker: CoroutineWorker, jb: CoroutineContinuation, val kind: Int): SuspendLambdaBase(2, jb), Function2<Any?, Any?, Any?> 
{
    var label = 0

    override fun create(result: Any?, jb: CoroutineContinuation): CoroutineContinuation
    {
        when (kind)
        {
            // Kinds other than 0 become 1; the result argument is not used.
            0 -> return WorkerCoroutine(worker, jb, 0)

            else -> return WorkerCoroutine(worker, jb, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        val scope = p1 as CoroutineScopeHandle?
        val jb = p2 as CoroutineContinuation

        when (kind)
        {
            // Kind 0 discards the step's outcome and returns Unit to the caller.
            0 ->
            {
                (create(scope, jb) as WorkerCoroutine).invokeSuspend(Unit)
                return Unit
            }
        
            else -> return (create(scope, jb) as WorkerCoroutine).invokeSuspend(Unit)
        }    
    }

    override fun invokeSuspend(result: Any): Any? 
    {
        when (kind)
        {
            0 ->
            {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED

                when (label)
                {
                    0 ->
                    {
                        ResultSupport.throwOnFailure(result)
                        label = 1
                        Failures.illegalState("Not implemented")
                    }

                    
                    // Resuming at label 1 rethrows a failure or hands back the resumed value.
                    1 ->
                    {
                        ResultSupport.throwOnFailure(result)              
                        
                        return result
                    }
                    
                    else ->
                    {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return null
            }

            else ->
            {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                var result: Any? = result

                when (label)
                {
                    0 -> 
                    {
                        ResultSupport.throwOnFailure(result)
                        label = 1
                        // label is set to 1 before the call so that a suspended default_ resumes
                        // in the branch below, which returns the resumed value.
                        result = worker.default_(this)

                        if (result == coroutine_suspended)
                        {
                            return coroutine_suspended
                        }
                    }

                    1 -> ResultSupport.throwOnFailure(result)
                    else ->
                    {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // Any label above 1 reports an illegal state and yields null if that call
                        // returns.
                        result = null
                    }
                }

                return result
            }
        }        
    }
}
