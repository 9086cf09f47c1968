/*
 * Runs suspending blocks on a FlaggedMap: one sets the result's flag to true after the block
 * returns; another gives the block a new map copy and returns that copy.
 */
package app.core

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.core.yc0

suspend fun invokeFlagged(input: FlaggedMap, block: suspend (FlaggedMap) -> FlaggedMap): FlaggedMap {
    val result = block(input)
    (result.flagHolder.flag as AtomicBoolean).set(true)
    return result
}

suspend fun copyAndInvoke(input: FlaggedMap, block: suspend (FlaggedMap) -> Any?): FlaggedMap {
    val copy = FlaggedMap(LinkedHashMap(input.map), false)
    block(copy)
    return copy
}

suspend fun invokeScope(scope: yc0, block: suspend (yc0) -> Any?) {
    block(scope)
}
