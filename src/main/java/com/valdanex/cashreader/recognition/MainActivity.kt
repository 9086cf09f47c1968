/*
 * Hosts the recognition screen's layout and owns the activity-level component that its fragments
 * are injected from. The ActivityComponentFactory registered in init runs once a context is
 * available. onCreate and onDestroy then report the lifecycle to the ActivityComponentHolder, and
 * generatedComponent passes on the holder's component to anyone who asks.
 */
package com.valdanex.cashreader.recognition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.GeneratedComponentManager
import com.valdanex.cashreader.R

/**
 * The main screen; it recognises banknotes in the camera's frames. It hosts the main fragment
 * (AppComponent), whose injection reads this activity's component; an optional extra
 * `currency_code` (from SplashActivity) names the currency. Injection id 0 is ours (one of the ids
 * no activity of the tree takes): the activity has nothing of its own to inject.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null
    private val componentManagerLock = Any()

    init {
        addOnContextAvailableListener(ActivityComponentFactory(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
        setContentView(R.layout.activity_main)
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentHolder {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        return activityComponentManager!!
    }
}
