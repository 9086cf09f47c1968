package com.valdanex.cashreader.setting.currency

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.ChannelRegistry
import app.core.ComponentOwner
import app.core.Constants
import app.core.DeleteCurrencyClickListener
import app.core.Preconditions2
import app.core.QuirkTask
import app.core.SecureCashReader
import app.core.StringDecoder
import app.core.ToolbarActivityBinding
import app.core.ToolbarBinding
import app.core.TransitionActivity
import app.core.ViewFinder
import com.valdanex.cashreader.R

/**
 * Screen that hosts the currency chooser fragment under a toolbar, with delete and search actions
 * in its options menu.
 */
class ChooseCurrencyActivity : TransitionActivity(0), ComponentOwner {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Volatile
    private var activityComponentManager: ActivityComponentHolder? = null

    private val componentManagerLock = Any()

    var injected = false

    init {
        // Dependencies are injected once a context is available
        addOnContextAvailableListener(ActivityComponentFactory(this, 2))
    }

    val viewModel: ChooseCurrencyViewModel by lazy {
        ViewModelProvider(this)[ChooseCurrencyViewModel::class.java]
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
        if ((ViewFinder.findChildViewById(view, R.id.chooseCurrencyFragment) as FragmentContainerView?) != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding(toolbarView as Toolbar)
                val layout = view as LinearLayout
                binding = ToolbarActivityBinding(layout, toolbarBinding)
                setContentView(layout)

                setSupportActionBar(binding.toolbarBinding.toolbar)
                supportActionBar?.title = getString(R.string.changecurrency_label_title)
                return
            }
        }
        // Reached only when a required view is absent, because both lookups succeeding ends in the
        // return above.
        Preconditions2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.currency, menu)

        deleteMenuItem = menu?.findItem(R.id.action_delete)
        // Runs right after the item lookup so the visibility rule applies to the newly inflated
        // menu.
        updateDeleteMenuItem()

        val searchView = menu?.findItem(R.id.action_search)?.actionView
                as SearchView
        searchView.setOnQueryTextListener(QuirkTask(14, this))

        return super.onCreateOptionsMenu(menu)
    }

    fun updateDeleteMenuItem() {
        // Only currencies in the current state that cashReader reports as existing are counted.
        val currencies = cashReader.stateFlow.value.filter {
            cashReader.exists(it)
        }

        ChannelRegistry.log(StringDecoder.decode(-39875331869616L, Constants.decoderKey) + currencies)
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
