package app.core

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
}
