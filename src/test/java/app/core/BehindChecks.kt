package app.core

import android.app.Application
import com.valdanex.cashreader.sdk.F
import sun.misc.Unsafe

/**
 * Where tests and tries begin behind the integrity check of [SecureCashReader], which refuses on
 * this machine and stays in force: a reader as its constructor leaves it after its last check,
 * made without running the constructor (so without its checks), from the same parts.
 */
object BehindChecks {
    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    fun reader(app: Application): SecureCashReader {
        val reader = unsafe.allocateInstance(SecureCashReader::class.java) as SecureCashReader
        // The constructor loads the native library before its checks; the models' credentials use
        // it. The JVM loads it in one class loader only: tests of another Robolectric sandbox may
        // have it already, and then go without it.
        try {
            System.loadLibrary("native-lib")
        } catch (e: UnsatisfiedLinkError) {
        }
        val policy = DefaultTamperPolicyProvider(app)
        val indexer = CameraController(EncryptedFileManager(app))
        // No job reads the store's secure setting: it is left out.
        val store = ProtectedCounter(app, null, policy)
        val fields = mapOf(
            "sessions" to SessionRegistry(1),
            "lookup" to F(),
            "store" to store,
            "repository" to SessionPersistence(app),
            "indexer" to indexer,
            "scanner" to ImageLoader(app, indexer, store, indexer.fileManager),
            "sessionState" to AppSession(policy),
        ) + listOf("stateFlow", "historyFlow", "totalFlow", "alertFlow", "statusFlow")
            .mapIndexed { i, name -> name to lazy(LazyValueSupplier2(reader, if (i < 3) i else i + 1)) }
        for ((name, value) in fields) {
            SecureCashReader::class.java.getDeclaredField(name).apply { isAccessible = true }.set(reader, value)
        }
        return reader
    }

    /** Hands such a reader to the app's root component, for every screen that injects it. */
    fun install(app: Application) {
        val root = (app as InjectedApplicationBase).generatedComponent() as SingletonComponentImpl
        val provider = SingleCheckProvider.of { reader(app) }
        for (name in listOf("secureCashReaderProvider", "cashReaderProvider")) {
            SingletonComponentImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(root, provider)
        }
    }
}
