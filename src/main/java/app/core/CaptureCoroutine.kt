/*
 * Suspend extensions on CaptureOwner. Variants 0 and 1 collect the pipeline's state and event
 * flows into a CaptureStep tagged 0 or 1. Variant 2 reads a consistent pair of values under the
 * owner's lock and then consumes the capture request outside that lock.
 */
package app.core

private suspend fun <T> CaptureOwner<T>.captureVariant0() {
    this.pipeline.state.collect(CaptureStep<T>(owner = this, tag = 0))
}

private suspend fun <T> CaptureOwner<T>.captureVariant1() {
    this.pipeline.events.collect(CaptureStep<T>(owner = this, tag = 1))
}

private suspend fun <T> CaptureOwner<T>.captureVariant2() {
    val pending = MutableValue<Builder<AppRegistrar>?>(null)
    var metadata: App? = null
    var builder: Builder<AppRegistrar>? = null
    // Both fields are read under one lock, so metadata and builder come from the same moment.
    synchronized(this.lock) {
        metadata = this.appMetadata
        builder = this.contentCapturePresentationEnabled
        pending.value = builder
    }
    // If either value is null, the variant does nothing.
    if (metadata != null && builder != null) {
        metadata.captureRequest.consume(CaptureCollector(value = pending, tag = 1, owner = this))
    }
}
