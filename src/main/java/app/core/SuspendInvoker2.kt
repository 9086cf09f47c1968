/*
 * Calls scope with argument, then passes the result to transformer.transform.
 */
package app.core

suspend fun invoke(scope: PipelineTask, transformer: Transformer3, argument: Any?) {
    val result = scope.invoke(argument)
    transformer.transform(result)
}
