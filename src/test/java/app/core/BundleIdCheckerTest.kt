package app.core

import com.valdanex.cashreader.sdk.license.BundleIdStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

    /** Runs the checker against the stand-in and gives the stored status as the reader reads it. */
    private fun check(stored: Int? = null): Int {
        val policy = DefaultTamperPolicyProvider(app)
        stored?.let { policy.prefs.edit().putInt(policy.key, it).commit() }
        runBlocking { BundleIdChecker(BundleIdModule(ValidatorHolder(), policy), VerifyBundleIdRequest(app.packageName)).invoke() }
        val reader = DefaultTamperPolicyProvider(app)
        return reader.prefs.getInt(reader.key, reader.expectedValue)
    }

    @Test
    fun theStandInsRefusalIsWhatTheReadersTamperCheckReads() {
        val policy = DefaultTamperPolicyProvider(app)
        assertNotEquals(policy.expectedValue, check())
        assertEquals(56789, check())
    }

    @Test
    fun eachStatusMapsToItsStoredValue() {
        val expected = DefaultTamperPolicyProvider(app).expectedValue
        server.status = BundleIdStatus.VALID
        assertEquals(expected, check(stored = 1))
        server.status = BundleIdStatus.EXPIRED
        assertEquals(56789, check())
        server.status = BundleIdStatus.UNKNOWN_BUNDLE_ID
        assertEquals(56789, check(stored = expected))
        server.status = BundleIdStatus.UNRECOGNIZED
        assertEquals(7, check(stored = 7))
        assertEquals(expected, check(stored = expected))
    }
}
