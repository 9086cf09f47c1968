/*
 * No-argument callable that runs one of many unrelated actions chosen by kind, casting receiver
 * and argument to the types that branch expects, so a mismatched pair fails with
 * ClassCastException. Side-effect branches return Unit, and the others return a built value such
 * as encrypted preferences, a descriptor, a name-to-index map, a message or an executor. Kind 11
 * queues a new instance of kind 12, so one action can schedule another.
 */
package app.core

import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.security.keystore.KeyGenParameterSpec
import androidx.work.impl.WorkDatabase
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

class MultiplexLambda(
    val receiver: Any, val kind: Int,
    val argument: Any
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as DispatchFunction).invoke(argument as ActiveCamera)
            Unit
        }
        1 -> (receiver as BaseConstraintController).let { controller -> (argument as ConstraintListener).let { binding ->
            synchronized((controller.constraintSource.lock)) {
                // The source is destroyed only when this removal empties its listener set;
                // removing an absent listener leaves it untouched.
                if (controller.constraintSource.listeners.remove(binding) && controller.constraintSource.listeners.isEmpty()) controller.constraintSource.onDestroy()
            }
            Unit
        } }
        2 -> (receiver as SecurePrefsStore).let { store -> (argument as Context).let { context ->
            val spec: KeyGenParameterSpec = KeyGenSpecs.spec
            val strings = EncodedStrings.TABLE
            DescriptorKind.decodeString(-33037811625208L, strings)
            val alias = KeyGenSpecs.aliasOf(spec)
            DescriptorKind.decodeString(-33106531101944L, strings)
            // Opens encrypted preferences under the store's name with the alias taken from the key
            // spec, passing AES256_SIV and AES256_GCM as the two schemes.
            EncryptedPreferences.create(store.storeName, alias, context, DeterministicAeadKeyType.AES256_SIV, AeadKeyType.AES256_GCM)
        } }
        // Kinds 3 to 5 unregister a camera availability callback, either on the given
        // CameraManager or on the session's manager.
        3 -> (receiver as CameraManager).let { cameraManager -> (argument as CameraCallback).let { cameraManager.unregisterAvailabilityCallback(it) } }
        4 -> (receiver as CameraSession).let { session -> (argument as CameraAvailabilityCallback).let { session.manager.unregisterAvailabilityCallback(it) } }
        5 -> (receiver as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityCallback)
        6 -> (receiver as WorkSpecHolder).let { holder -> (argument as UUID).let { id ->
            val database = holder.database
            // Clearing runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction in finally discards the changes.
            database.beginTransaction()
            try {
                clearAllAndSource(holder, id.toString())
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            // Reached only after a committed transaction; an exception from clearing skips
            // rescheduling.
            WorkSchedulers.scheduleWork(holder.scheduler, holder.database, holder.extras)
            Unit
        } }
        7 -> (receiver as String).let { oldId -> (argument as WorkSpecHolder).let { holder ->
            val database: WorkDatabase = holder.database
            database.beginTransaction()
            try {
                val dao = database.workSpecDao()
                // Every id the query returns for oldId is cleared inside one transaction, so a
                // failure part-way leaves none of them cleared.
                for (workSpecId in DatabaseQueries.performBlocking(dao.database, true, false, QueryLambda(oldId, 10)) as List<String>) {
                    clearAllAndSource(holder, workSpecId)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            WorkSchedulers.scheduleWork(holder.scheduler, database, holder.extras)
            Unit
        } }
        8 -> {
            (receiver as (Any?) -> Any?).invoke(((argument as MutableValue).value))
            Unit
        }
        9 -> (receiver as UnitSerializer).let { unitSerializer -> (argument as String).let { name ->
            (unitSerializer.descriptorOverride as EnumClassDescriptor?) ?: run {
                val values = unitSerializer.values as Array<Enum<*>>
                EnumClassDescriptor(name, values.size).also { descriptor ->
                    for (entry in values) descriptor.addElement(entry.name, false)
                }
            }
        } }
        10 -> (receiver as Http2Connection).let { connection -> (argument as Http2StreamImpl).let { stream ->
            try {
                // A listener IOException is logged and the stream is closed with PROTOCOL_ERROR;
                // an IOException from that close is dropped so it cannot escape.
                connection.listener.onStream(stream)
            } catch (e: IOException) {
                PlatformSupport.platform.log(4, "Http2Connection.Listener failure for ${connection.name}")
                try { stream.closeWithError(ErrorCode2.PROTOCOL_ERROR, e) } catch (ignored: IOException) {}
            }
            Unit
        } }
        11 -> (receiver as ReaderTask).let { task -> (argument as Settings).let { settings ->
            val newPeerSettings = MutableValue(0)
            val connection = task.reader
            var delta = 0L
            var streamsToNotify: Array<Http2StreamImpl>? = null
            // Lock order is writer then connection; settings are merged and swapped under both,
            // while stream windows are adjusted after both are released.
            synchronized(connection.writer) {
                synchronized(connection) {
                    val oldSettings = connection.peerSettings
                    val merged = Settings()
                    // Copy existing settings
                    for (i in 0 until 10) {
                        // Each set bit i in mask marks a present setting; old values are copied
                        // first so incoming ones override them. Example: old bits {1,4} and
                        // incoming {4,7} give merged bits {1,4,7}, with 4 taken from the incoming
                        // settings.
                        if ((1 shl i and oldSettings.mask) != 0) merged.set(i, oldSettings.values[i])
                    }
                    // Merge in incoming settings.
                    for (i in 0 until 10) {
                        if ((1 shl i and settings.mask) != 0) merged.set(i, settings.values[i])
                    }
                    newPeerSettings.value = merged
                    // Example: initialWindowSize moving from 65535 to 100000 gives delta 34465,
                    // later added to every open stream's write window.
                    delta = merged.initialWindowSize.toLong() - oldSettings.initialWindowSize
                    if (delta != 0L && connection.streams.isNotEmpty()) {
                        streamsToNotify = connection.streams.values.toTypedArray()
                    }
                    connection.peerSettings = newPeerSettings.value as Settings
                    // The listener's onSettings is queued as kind 12 instead of being called while
                    // the locks are held.
                    TaskQueues.execute(connection.executor, "${connection.name} onSettings", MultiplexLambda(connection, 12, newPeerSettings))
                }
                try {
                    // The new settings are applied and acknowledged while the writer lock is still
                    // held; an IOException fails the whole connection with PROTOCOL_ERROR in both
                    // error-code slots.
                    connection.writer.applyAndAckSettings(newPeerSettings.value as Settings)
                } catch (e: IOException) {
                    ErrorCode2.PROTOCOL_ERROR.let { errorCode -> connection.failConnection(errorCode, errorCode, e) }
                }
            }
            streamsToNotify?.forEach { stream ->
                synchronized(stream) {
                    stream.bytesLeftInWriteWindow += delta
                    // Only a growing window wakes threads waiting on the stream; a shrinking one
                    // just lowers the count, possibly below zero.
                    if (delta > 0L) (stream as java.lang.Object).notifyAll()
                }
            }
            Unit
        } }
        12 -> (receiver as Http2Connection).let { connection -> (argument as MutableValue).let { settings ->
            connection.listener.onSettings(connection, settings.value as Settings)
        } }
        13 -> (receiver as SerialDescriptor).let { descriptor -> (argument as CallbackBase).let { metadata ->
            DescriptorKind.checkLeafNodeExactName(metadata, descriptor)
            val indices: MutableMap<String, Int> = mutableMapOf<String, Int>()
            for (index in 0 until descriptor.elementsCount) {
                // Elements without exactly one Names annotation are skipped; each alternative name
                // is mapped to its element index.
                for (name in (descriptor.getElementAnnotations(index).filterIsInstance(Names::class.java).singleOrNull())?.names() ?: continue) {
                    val entity = if (descriptor.kind == EnumKind.ENUM) "enum value" else "property"
                    if (indices.containsKey(name))
                        // A name already claimed by another element throws, naming both elements,
                        // for example two properties both suggesting "id".
                        throw DetailedMessageException(DescriptorBuilders.formatMessage(-1, "The suggested name '$name' for $entity " +
                                descriptor.getElementName(index) + " is already one of the names for $entity " +
                                descriptor.getElementName(indices.getValue(name)) + " in $descriptor", null, null, null))
                    else indices[name] = index
                }
            }
            // When no element suggests a name, Dispatcher.EMPTY is returned instead of the new
            // map.
            if (indices.isEmpty()) Dispatcher.EMPTY else indices
        }  }
        // Builds the error text for too few digits, e.g. "Only found 2 digits in a row, but need
        // to parse ..." ending with the parser's remaining().
        14 -> ((argument as ParserState).let { "Only found ${(receiver as MutableInt).value} digits in a row, but need to parse ${it.remaining()}" })
        15 -> ((receiver as String).let { name -> (argument as SerializerOwner).let { owner -> DescriptorBuilders.buildDescriptor(name, PolymorphicKinds.OPEN, arrayOf<SerialDescriptor>(), BuilderLambda(owner, 0)) } })
        16 -> (receiver as com.appsflyer.Lpt9).let { key ->((argument as ConnectivityManager).let { connectivityManager ->
            synchronized(NetworkStateMonitor2.lock) {
                NetworkStateMonitor2.callbacks.remove(key)
                // The last removal unregisters the shared network callback and resets cached
                // capabilities and the blocked flag, so no stale state remains.
                if (NetworkStateMonitor2.callbacks.isEmpty()) {
                    Logger2.get()
                    connectivityManager.unregisterNetworkCallback(
                        NetworkStateMonitor2.INSTANCE
                    )
                    NetworkStateMonitor2.lastCapabilities = null
                    NetworkStateMonitor2.hasCapabilities = null
                    NetworkStateMonitor2.blocked = false
                }
            }
            Unit
        }) }
        17 -> (receiver as ItemsHolder).let { holder -> (argument as List<*>).let { list -> MergeKey.merge(holder.items, list) } }
        else -> (receiver as AlertDialogBuilder).let { builder -> (argument as ListenerRegistry).let { registry ->
            ((builder.config as ExecutorHolder).executor) ?: ThreadFactories.create(ThreadFactories.DEFAULT, "CXCP-Camera-E").let { factory ->
                Executors.newFixedThreadPool(1, NamedThreadFactory(-3, factory)).also { registry.enqueue(ThreadType.THREAD, DelayedTask(7, it)) }
            }
        } }
    }

}
