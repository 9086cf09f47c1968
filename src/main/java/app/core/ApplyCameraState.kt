package app.core

/**
 * Stores the value read from [settings] in [priorityJob], passes [current] on to [targetStateFactory]
 * and, when [emit] is set, publishes a record of [current] to the settings' sink.
 */
internal suspend fun applyCameraState(
    settings: SettingsSource,
    current: Any?,
    emit: Boolean,
    priorityJob: MutableInt,
    targetStateFactory: transformCaptureRequest2
) {

    // priorityJob is set before the emit below, so the record's timestamp is the value just
    // collected.
    val flowOperations: DeviceController4 = settings.flowOperations()
    priorityJob.value = flowOperations.collectOnce()
    // This runs whether or not emit is set; only the published record is optional.
    targetStateFactory.writeTo(current)

    if (emit) {
        // A null current gives a timestampSeedCounter of 0.
        settings.sink.emit(
            TimestampedRequest(
                timestampSeedCounter = current?.hashCode() ?: 0,
                timestamp = priorityJob.value,
                state = current,
            )
        )
    }
}
