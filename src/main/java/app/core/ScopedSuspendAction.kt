package app.core

/** Suspend block that passes the unwrapped handle of its argument to [action]. */
class ScopedSuspendAction(
    @JvmField val action: Function1<Any?, Any?>,
    @JvmField val store: ResultCollector,
    @JvmField val returnEarly: Boolean,
) : suspend (ScopedCollector) -> Any? {

    /**
     * The argument must be a HandleWrapper, or the cast throws ClassCastException.
     */
    override suspend fun invoke(value: ScopedCollector): Any? =
        action.invoke((value as HandleWrapper).unwrap())
}
