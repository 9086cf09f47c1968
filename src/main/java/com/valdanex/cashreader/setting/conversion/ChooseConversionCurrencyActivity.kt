/*
 * Builds the conversion-currency screen and routes the toolbar search to the hosted
 * ChooseConversionCurrencyFragment. init registers the component factory so injection can run once
 * a context exists. onCreate goes through injectAndCreate, which calls the base onCreate and
 * starts the ActivityComponentHolder before the layout is checked and set. onDestroy reports
 * destruction to the same holder.
 */
package com.valdanex.cashreader.setting.conversion

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.GeneratedComponentManager
import app.core.ToolbarActivityBinding
import app.core.ToolbarBinding
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/**
 * Screen that hosts the conversion-currency chooser fragment under a toolbar, with a search
 * action in its options menu. Written from its callers (InitRequest case 8, BaseHandler kind 13)
 * and the currency choice: the tree does not hold its body.
 */
class ChooseConversionCurrencyActivity : TransitionActivity(0), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_POSITION = 0

        /** The request code under which other screens start this one for its result. */
        const val REQUEST_CODE = 1
    }

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    var injected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ActivityComponentFactory(this, 1))
    }

    /** The screen's fragment, found in its container on first use (InitRequest's case 8). */
    val fragment = lazy {
        // Lazy, so the lookup is cached after the first read; a missing container or another
        // fragment type makes this cast throw.
        supportFragmentManager.findFragmentById(R.id.chooseCurrencyFragment) as ChooseConversionCurrencyFragment
    }

    private lateinit var binding: ToolbarActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Goes first because it performs the super.onCreate that every Activity requires and
        // starts the holder before any view work.
        injectAndCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_choose_conversion_currency, null, false)
        // missingId names the view checked next, so a failure reports the fragment container
        // first, then the toolbar.
        var missingId = R.id.chooseCurrencyFragment
        // Casting to a nullable type lets an absent view pass as null and fail the check; a view
        // of another type would throw ClassCastException instead.
        if ((ViewBindings.findChildViewById<View>(view, R.id.chooseCurrencyFragment) as FragmentContainerView?) != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding(toolbarView as Toolbar)
                // The layout's root must be a LinearLayout, or this cast throws.
                val layout = view as LinearLayout
                binding = ToolbarActivityBinding(layout, toolbarBinding)
                setContentView(layout)

                setSupportActionBar(binding.toolbarBinding.root)
                supportActionBar?.title = getString(R.string.changeconversioncurrency_label_title)
                return
            }
        }
        // Reached only if a lookup failed, so binding is always set when onCreate returns.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.conversion_currency, menu)

        // A null menu, a missing action_search item or an action view that is not a SearchView all
        // make this cast throw.
        val searchView = menu?.findItem(R.id.action_search)?.actionView
                as SearchView
        // Each change of the query narrows the list (BaseHandler's filter, kind 13).
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; only typing
            // filters the list.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Reads the lazy fragment, so the first change resolves it; true marks the change
                // as handled.
                fragment.value.filterPreferences(newText)
                return true
            }
        })

        // Activity's default returns true, so passing on super's result keeps the menu shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    fun injectAndCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        componentManager().onActivityCreated()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /** One holder per activity, created on first use and shared by every caller. */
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
