package com.valdanex.cashreader.setting.currency

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.Container
import app.core.Constants
import app.core.DeleteCurrencyClickListener
import app.core.GeneratedComponentManager
import app.core.SecureCashReader
import app.core.StringDecoder
import app.core.ToolbarActivityBinding
import app.core.ToolbarBinding
import app.core.TransitionActivity
import com.valdanex.cashreader.R
import timber.log.Timber

/**
 * Screen that hosts the currency chooser fragment under a toolbar, with delete and search actions
 * in its options menu.
 */
class ChooseCurrencyActivity : TransitionActivity(0), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_POSITION = 0

        /** The request code under which other screens start this one for its result. */
        const val REQUEST_CODE = 2
    }

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    var injected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ActivityComponentFactory(this, 2))
    }

    /** The screen's fragment, found in its container on first use (InitRequest's case 10). */
    val viewModel = lazy {
        supportFragmentManager.findFragmentById(R.id.chooseCurrencyFragment) as ChooseCurrencyFragment
    }

    lateinit var cashReader: SecureCashReader

    private lateinit var binding: ToolbarActivityBinding

    private var deleteMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base onCreate and component registration run before inflation, so the activity is set up
        // before any view work.
        injectAndCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_choose_currency, null, false)
        // missingId always names the view checked next, so the failure message reports the
        // fragment container first, then the toolbar.
        var missingId = R.id.chooseCurrencyFragment
        if ((ViewBindings.findChildViewById<View>(view, R.id.chooseCurrencyFragment) as FragmentContainerView?) != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding(toolbarView as Toolbar)
                val layout = view as LinearLayout
                binding = ToolbarActivityBinding(layout, toolbarBinding)
                setContentView(layout)

                setSupportActionBar(binding.toolbarBinding.root)
                supportActionBar?.title = getString(R.string.changecurrency_label_title)
                return
            }
        }
        // Reached only when a required view is absent, because both lookups succeeding ends in the
        // return above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.currency, menu)

        deleteMenuItem = menu?.findItem(R.id.action_delete)
        // Runs right after the item lookup so the visibility rule applies to the newly inflated
        // menu.
        updateDeleteMenuItem()

        val searchView = menu?.findItem(R.id.action_search)?.actionView
                as SearchView
        // Each change of the query narrows the list (QuirkTask's kind 14, to BaseHandler's filter).
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.value.filterPreferences(newText)
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    fun updateDeleteMenuItem() {
        // Only currencies in the current state that cashReader reports as existing are counted.
        @Suppress("UNCHECKED_CAST")
        val currencies = (cashReader.stateFlow.value as List<Container>).filter {
            cashReader.exists2(it)
        }

        Timber.d(StringDecoder.decode(-39875331869616L, Constants.decoderKey) + currencies)
        val size = currencies.size

        // Delete gets a click handler only when at least two currencies remain. With one or none
        // the item is hidden, so the last currency cannot be deleted from here.
        if (size > 1) {
            deleteMenuItem?.setOnMenuItemClickListener(
                DeleteCurrencyClickListener(this)
            )
        } else {
            deleteMenuItem?.isVisible = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder learns of destruction only after the base activity has finished its own
        // teardown.
        componentManager().onActivityDestroyed()
    }

    fun injectAndCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        componentManager().onActivityCreated()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * All lifecycle hooks and generatedComponent share the single holder created here.
     */
    fun componentManager(): ActivityComponentHolder {
        // Double-checked locking so the manager is created only once
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        // Not null at this point: the block above assigns it whenever it was unset.
        return activityComponentManager!!
    }

}
