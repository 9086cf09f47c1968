/*
 * Runs a fixed operation list once as a suspend lambda, passing the shared state and each position
 * to the processor.
 */
package app.core

class BatchOperationRunner(
    private val initialOperations: Array<Operation>,
    private val initialProcessor: Processor,
    private val initialState: State
) : suspend (OperationScope) -> Unit {
        override suspend fun invoke(scope: OperationScope) {
            var i = 0
            for (op in initialOperations) {
                when (op) {
                    Operation.ADD -> initialProcessor.add(initialState, i)
                    Operation.REMOVE -> initialProcessor.remove(initialState, i)
                    Operation.NO_OP -> {}
                }
                // Advances even after NO_OP, so the index passed always equals the array position.
                i++
            }
        }
    }
