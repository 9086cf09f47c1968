package app.core

// Each variant is one filter predicate; `variant` selects which one is applied to `value`.
fun stateFilter(variant: Int, value: Any?): Boolean = when (variant) {
    // Each cast throws ClassCastException when value has another type, so callers must pair
    // variant with type.
    0 -> (value as CameraState) is CameraStateOpening || (value as CameraState) is CameraStateClosed
    1 -> (value as CameraState) is CameraStateClosed
    2 -> !((value as CameraState) is DefaultStyle)
    3 -> !((value as ValueHolder5) is FailedResult)
    4 -> (value as CameraState) != DefaultStyle
    else -> (value as SharingCommand) != SharingCommand.START
}
