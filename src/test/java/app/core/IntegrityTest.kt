package app.core

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theReaderFromTheGraphRefusesOnTheNativeStandIn() {
        val graph = SingletonComponentImpl(app)
        assertThrows(TamperException::class.java) { graph.secureCashReaderProvider.get() }
    }
}
