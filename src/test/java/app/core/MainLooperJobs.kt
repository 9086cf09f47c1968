package app.core

import kotlinx.coroutines.Job
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Waits for a job that runs on the main thread (the loader's scope) while the main looper runs. */
fun Job.joinOnMainLooper() {
    while (!isCompleted) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }
}
