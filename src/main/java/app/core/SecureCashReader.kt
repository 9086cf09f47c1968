/*
 * Builds the cash reader's components in one constructor that interleaves startup checks with
 * object creation and throws TamperException as soon as any check fails. The checks run in order:
 * package name against k, the debuggable flag, the release signatures against three keys from
 * lookup, and a stored preference from the tamper policy. The counter and the app session share
 * one DefaultTamperPolicyProvider, and the image loader receives the camera controller's file
 * manager. Once every check passes, the current sessions are saved in the background. The
 * remaining methods query the registry or the file manager and log their result.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import com.valdanex.cashreader.sdk.A
import com.valdanex.cashreader.sdk.F
import kotlinx.coroutines.launch

class SecureCashReader(context: Context) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is set
     * before the first init block reads its sessions.
     */
    val sessions = SessionRegistry(1)
    val lookup: F
    val store: ProtectedCounter
    val repository: SessionPersistence
    val indexer: CameraController
    val scanner: ImageLoader
    val sessionState: AppSession

    init {
        val k = A()
        System.loadLibrary("native-lib")
        val strings = F()
        System.loadLibrary("native-lib")
        lookup = strings
        val log = AppLog.logger
        val table = StringTable.data
        log.debug(StringCipher.decode(-38814474947504L, table))
        val appContext = context.applicationContext
        // The app must run under the package name that the native library expects.
        if (appContext.packageName != k.getValue()) {
            log.error(
                "${StringCipher.decode(-38969093770160L, table)}${appContext.packageName}" +
                    "${StringCipher.decode(-37972661357488L, table)}${k.getValue()}"
            )
            throw TamperException()
        }

        // The secure setting may be null; it is passed unchanged into ProtectedCounter.
        val secureSetting = Settings.Secure.getString(
            context.contentResolver,
            StringCipher.decode(-38204589591472L, table)
        )

        val uix = DefaultTamperPolicyProvider(appContext)
        log.debug(StringCipher.decode(-38140165082032L, table))

        // Debuggable builds are refused.
        if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            throw TamperException()
        }
        store = ProtectedCounter(appContext, secureSetting, uix)
        log.debug(StringCipher.decode(-38281899002800L, table))
        repository = SessionPersistence(appContext)
        log.debug(StringCipher.decode(-38397863119792L, table))
        indexer = CameraController(EncryptedFileManager(appContext))
        log.debug(StringCipher.decode(-37414315609008L, table))
        scanner = ImageLoader(appContext, indexer, store, indexer.fileManager)
        log.debug(StringCipher.decode(-37779387829168L, table))
        sessionState = AppSession(uix)
        log.debug(StringCipher.decode(-37869582142384L, table))

        // At least one signing signature has to match one of the known ones.
        val signatures = SignatureValidator.getReleaseSignature(appContext, k.getValue())
        // Matches when any signature equals any of the three keys; an empty signature list gives
        // null and fails the check.
        val match = signatures.firstOrNull {
            it == lookup.getApiKey()
                    || it == lookup.getSaltKey()
                    || it == lookup.getSignKey()
        }

        if (match == null) {
            AppLog.error(StringCipher.decode(-41490239572912L, table))
            throw TamperException()
        }

        // The cast throws ClassCastException unless the counter's policy is a
        // DefaultTamperPolicyProvider.
        val policy = store.tamperPolicy as DefaultTamperPolicyProvider
        val prefs = policy.prefs
        val key = policy.key
        val expected = policy.expectedValue
        // The expected value doubles as the default, so a missing key passes; only a different
        // stored value, say 2 where 1 is expected, throws.
        if (prefs.getInt(key, expected) != expected) {
            AppLog.error(StringCipher.decode(-41387160357808L, table))
            throw TamperException()
        }
        val persistence = repository
        // The session list is read before launch, so the coroutine saves this snapshot rather than
        // any later changes.
        val allSessions = sessions.allSessions.value
        persistence.scope.launch {
            persistence.saveLogs(allSessions)
        }
        AppLog.debug(StringCipher.decode(-41558959049648L, table))
    }

    /**
     * Each flow is built on first access by a LazyValueSupplier2 given this reader and its own
     * index.
     */
    val stateFlow = lazy(LazyValueSupplier2(this, 0))
    val historyFlow = lazy(LazyValueSupplier2(this, 1))
    val totalFlow = lazy(LazyValueSupplier2(this, 2))

    init {
        lazy(LazyValueSupplier2(this, 3))
    }

    val alertFlow = lazy(LazyValueSupplier2(this, 4))
    val statusFlow = lazy(LazyValueSupplier2(this, 5))

    fun findSession(id: Container): CurrencyGroup? {
        // The first group whose currencies contain the container wins; with no match the result is
        // null.
        val result = sessions.entries.firstOrNull { id in it.currencies }
        val table = StringTable.data
        AppLog.debug(
            "${StringCipher.decode(-43680672893872L, table)}${id.languageCode}" +
                "${StringCipher.decode(-43594773547952L, table)}$result"
        )
        return result
    }

    /**
     * The check short-circuits: the bundled asset is checked only when the hashed file is missing.
     */
    fun exists2(token: Container): Boolean {
        // True if the model is cached or bundled.
        val exists = indexer.fileManager.hashedFile(token).exists() ||
            indexer.fileManager.hasAsset(token)
        val table = StringTable.data
        AppLog.debug(
            "${StringCipher.decode(-39733597948848L, table)}${token.languageCode}" +
                "${StringCipher.decode(-39952641280944L, table)}$exists"
        )
        return exists
    }

    fun lookup(token: String): Container? {
        // The token and the result, including a null one, are logged after the lookup.
        val result = sessions.find(token)
        val table = StringTable.data
        AppLog.debug(
            "${StringCipher.decode(-43513169169328L, table)}$token" +
                "${StringCipher.decode(-43676377926576L, table)}$result"
        )
        return result
    }
}
