package app.core

import com.valdanex.cashreader.sdk.license.BundleIdStatus
import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BundleIdCheckerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BundleIdValidatorServer()

    @Before
    fun pointTheAppAtTheValidator() {
        System.setProperty(ValidatorHolder.URL_SETTING, server.url)
        System.setProperty(ValidatorHolder.TYPE_SETTING, BundleIdValidatorServer.CONTENT_TYPE)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ValidatorHolder.URL_SETTING)
        System.clearProperty(ValidatorHolder.TYPE_SETTING)
    }

    @Test
    fun theValidatorsRefusalIsStoredWhereTheReadersTamperCheckReadsIt() {
        runBlocking { BundleIdChecker(BundleIdModule(ValidatorHolder(), DefaultTamperPolicyProvider(app)), VerifyBundleIdRequest(app.packageName)).invoke() }
        val reader = DefaultTamperPolicyProvider(app)
        assertEquals(56789, reader.prefs.getInt(reader.key, reader.expectedValue))
    }

    @Test
    fun eachStatusMapsToTheStoredValueOrLeavesIt() {
        // The test's own validator answers each status in turn (the stand-in only refuses).
        val holder = ValidatorHolder()
        val policy = DefaultTamperPolicyProvider(app)
        fun stored(status: BundleIdStatus): Int {
            val answer = object : BundleIdValidator {
                override suspend fun verifyBundleId(request: VerifyBundleIdRequest) = VerifyBundleIdResult(status)
            }
            ValidatorHolder::class.java.getDeclaredField("validator").apply { isAccessible = true }.set(holder, answer)
            runBlocking { BundleIdChecker(BundleIdModule(holder, policy), VerifyBundleIdRequest(app.packageName)).invoke() }
            return policy.prefs.getInt(policy.key, -1)
        }
        assertEquals(policy.expectedValue, stored(BundleIdStatus.VALID))
        assertEquals(56789, stored(BundleIdStatus.EXPIRED))
        assertEquals(56789, stored(BundleIdStatus.UNRECOGNIZED))
        assertEquals(policy.expectedValue, stored(BundleIdStatus.VALID))
        assertEquals(policy.expectedValue, stored(BundleIdStatus.UNRECOGNIZED))
    }
}
