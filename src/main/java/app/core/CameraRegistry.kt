/*
 * Holds a process-wide ComponentList in a volatile static field. getSharedInstance throws until
 * that field has been set.
 */
package app.core

internal abstract class CameraRegistry {
    companion object {
        @Volatile
        @JvmField
        var sharedInstance: ComponentList? = null

        @JvmStatic
        fun getSharedInstance(): ComponentList =
            sharedInstance ?: throw UninitializedPropertyAccessException("lateinit property all has not been initialized")

        init {
            ConfigHolder.INSTANCE.cache[DirectExecutor2.getInstance()] = Dispatch(1, Executor2(5))
        }
    }
}
