/*
 * Runs a transform on the held value between dataStore.load() and dataStore.release(null), and
 * writes and stores the result only when it differs from the current value.
 */
package app.core

import kotlin.jvm.internal.Ref

class DataStoreInitializer<T : Any>(
    val dataStore: DataStoreApi<T>,
    val initializer: Ref.BooleanRef,
    val dataHolder: MutableValue<T>,
    val migrations: DataWriter<T>
) {

    suspend fun updateData(transform: suspend T.() -> T): T {
        dataStore.load()
        try {
            // This fails once initializer.element is true, and the finally block still calls
            // release.
            check(!initializer.element) {
                "InitializerApi.updateData should not be called after " +
                        "initialization is complete."
            }

            val newData = transform(dataHolder.value)
            if (newData != dataHolder.value) {
                migrations.writeData(newData, false)
                dataHolder.value = newData
            }
            return dataHolder.value
        } finally {
            dataStore.release(null)
        }
    }
}
