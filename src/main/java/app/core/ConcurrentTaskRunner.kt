/*
 * Races four jobs started in a caller-supplied TaskScope and returns the first non-null TaskResult
 * any of them hands back through a select, then cancels all four. It runs as a hand-built suspend
 * state machine: label 0 starts the jobs, and label 1 resumes after a select suspended. The four
 * ValueRef holders and the scope are copied into fields before each wait, so a resumed call can
 * rebuild its locals. invoke must come first, because it builds the instance through create and
 * sets the scope that invokeSuspend reads.
 */
package app.core

import kotlin.Unit
import kotlin.jvm.functions.Function2

class ConcurrentTaskRunner(
    val connection: Connection,
    val host: String,
    val options: RequestOptions,
    continuation: TaskContinuation?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * State of the state machine: 0 means not started and 1 means waiting on a select; any other
     * value makes invokeSuspend fail.
     */
    var label = 0
    /**
     * The TaskScope receiver, set by create and saved again before every wait so that a resume can
     * use it.
     */
    var scope: Any? = null
    /**
     * Each job handle sits in a ValueRef that is also passed to the select handlers, and the ref
     * is saved here across suspension.
     */
    var jobOne: ValueRef? = null
    var jobTwo: ValueRef? = null
    var jobThree: ValueRef? = null
    var jobFour: ValueRef? = null

    /**
     * Builds a fresh instance bound to the receiver scope, then runs it from label 0 with Unit as
     * input.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as TaskScope, completion as TaskContinuation) as ConcurrentTaskRunner).invokeSuspend(Unit)
    }

    /**
     * Copies the constructor arguments into a new runner with the given completion and keeps the
     * receiver as its scope.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        val runner = ConcurrentTaskRunner(connection, host, options, completion)
        runner.scope = value
        return runner
    }

    // Starts four jobs, selects over them until one yields a result, then cancels them all.
    override fun invokeSuspend(input: Any?): Any? {
        val contextKey = SelectConstants.contextKey
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = label
        val host = this.host
        val options = this.options
        var jobFourRef: ValueRef
        var jobThreeRef: ValueRef
        var jobTwoRef: ValueRef
        var jobOneRef: ValueRef
        var result: TaskResult?
        outer@ do {
            val taskScope: TaskScope
            if (state != 0) {
                if (state != 1) {
                    Checks.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume the four refs and the scope come back from the fields, and input holds
                // the select's outcome.
                jobFourRef = this.jobFour!!
                jobThreeRef = this.jobThree!!
                jobTwoRef = this.jobTwo!!
                jobOneRef = this.jobOne!!
                taskScope = scope as TaskScope
                CoroutineChecks.throwIfFailed(input)
                // A null result means the round ended with no answer, so the inner loop builds
                // another select; a non-null one jumps straight to cleanup.
                result = input as TaskResult?
                if (result != null) break@outer
            } else {
                CoroutineChecks.throwIfFailed(input)
                taskScope = scope as TaskScope
                jobOneRef = ValueRef(0)
                val source = connection
                // The first two jobs use startAsync and the last two use startDeferredDefaults;
                // all four take the same scope and the final argument 3.
                jobOneRef.value = Builders.startAsync(taskScope, null, null, HostRequestTask(source, host, options, null, 2), 3)
                jobTwoRef = ValueRef(0)
                jobTwoRef.value = Builders.startAsync(taskScope, null, null, ScopedTask(options, null, 4), 3)
                jobThreeRef = ValueRef(0)
                jobThreeRef.value = Builders.startDeferredDefaults(taskScope, null, null, BackgroundTask(2, null, 0), 3)
                jobFourRef = ValueRef(0)
                jobFourRef.value = Builders.startDeferredDefaults(taskScope, null, null, ScopedTask(source, null, 3), 3)
            }
            do {
                // Checked at the start of every round, so a scope that is no longer active ends
                // the race with a ReasonCode(12) result instead of another wait.
                if (!CoroutineChecks.isActive(taskScope)) {
                    return TaskResult(null, ReasonCode(12), 1)
                }
                // A new SelectBuilder is made each round, and only refs whose value is still
                // non-null register a clause.
                val select = SelectBuilder(java.util.Objects.requireNonNull(context))
                val firstJob = jobOneRef.value as DeferredTask?
                if (firstJob != null) {
                    // Jobs one and two register on their sinks with ResultHandler indices 0 and 1,
                    // so the handler can tell which job answered.
                    select.onClause(firstJob.getSink(), ResultHandler(jobOneRef, host, null, 0))
                }
                val secondJob = jobTwoRef.value as DeferredTask?
                if (secondJob != null) {
                    select.onClause(secondJob.getSink(), ResultHandler(jobTwoRef, host, null, 1))
                }
                val thirdJob = jobThreeRef.value as JobHandle?
                val processor = ClauseProcessor.INSTANCE
                var target: SelectBuilder = select
                if (thirdJob != null) {
                    val clause = thirdJob.joinClause()
                    val joinHandler = JoinHandler(jobThreeRef, jobOneRef, options, null)
                    target = select
                    // Job three joins through a SelectClause whose JoinHandler also gets job one's
                    // ref and the options.
                    target.register(SelectClause(target, clause.clauseObject as JobImpl, ClauseFunctions.registerFunction, processor, contextKey, joinHandler, null), false)
                }
                val fourthJob = jobFourRef.value as JobHandle?
                if (fourthJob != null) {
                    val clause = fourthJob.joinClause()
                    val completionHandler = CompletionHandler(jobFourRef, null, 0)
                    val selectClause = SelectClause(target, clause.clauseObject as JobImpl, ClauseFunctions.registerFunction, processor, contextKey, completionHandler, null)
                    target.register(selectClause, false)
                }
                // These fields and label 1 must be stored before waiting, or a resume would find
                // no locals to restore.
                this.scope = taskScope
                this.jobOne = jobOneRef
                this.jobTwo = jobTwoRef
                this.jobThree = jobThreeRef
                this.jobFour = jobFourRef
                label = 1
                // The builder's state is read through a volatile Unsafe load; a pending
                // SelectClause there sends the wait through awaitPending, and anything else goes
                // through awaitResult.
                val outcome: Any? = if (UnsafeAccess.UNSAFE.getObjectVolatile(target, SelectBuilder.STATE_OFFSET) is SelectClause) {
                    target.awaitPending(this)
                } else {
                    target.awaitResult(this)
                }
                if (outcome === suspended) {
                    return suspended
                }
                result = outcome as TaskResult?
            } while (result == null)
        } while (false)
        result!!.toString()
        // Once a result exists, every job whose ref is still non-null is cancelled before that
        // result is returned.
        val firstJob = jobOneRef.value as DeferredTask?
        if (firstJob != null) {
            (firstJob as JobImpl).cancel(null)
        }
        val secondJob = jobTwoRef.value as DeferredTask?
        if (secondJob != null) {
            (secondJob as JobImpl).cancel(null)
        }
        val thirdJob = jobThreeRef.value as JobHandle?
        thirdJob?.cancel(null)
        val fourthJob = jobFourRef.value as JobHandle?
        fourthJob?.cancel(null)
        return result
    }
}
