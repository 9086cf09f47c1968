/*
 * Picks a holder action by caseIndex, and any index other than 0 or 1 runs the sink source.
 */
package app.core

private suspend fun CameraHost.sessionStateLambda(caseIndex: Int) {
    when (caseIndex) {
        0 -> holder.dispatch()
        1 -> (holder.payloadSource() as Buffer2).run()
        else -> (holder.sinkSource() as Buffer2).run()
    }
}
