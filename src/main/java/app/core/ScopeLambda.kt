/*
 * Runs the owner's process step as a suspending extension of TaskScope.
 */
package app.core

internal suspend fun TaskScope.scopeLambda(owner: CaptureProcessor) {
    owner.process()
}
