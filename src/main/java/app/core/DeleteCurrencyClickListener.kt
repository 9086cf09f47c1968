package app.core

import android.view.MenuItem
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment

internal class DeleteCurrencyClickListener(val activity: ChooseCurrencyActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultPosition = ChooseCurrencyActivity.DEFAULT_POSITION
        val fragment = activity.viewModel.value as ChooseCurrencyFragment
        val currencyManager = fragment.currencyViewModel()
        val containers = currencyManager.currencies.value as List<Container>
        val savedContainers: MutableList<Container> = ArrayList()
        // Only currencies whose hashed file exists on disk are candidates for deletion.
        for (container in containers) {
            val path = (currencyManager.indexer.storage as EncryptedFileManager).hashedFile(container)
            if (path.exists()) {
                savedContainers.add(container)
            }
        }
        ChannelRegistry.EMPTY_SLOT.log(StringCodec.decode(-40060015463344L, CodecTable.table) + savedContainers)
        val unsavedContainers: MutableList<Container> = ArrayList()
        // The currency stored in preferences is left out, so it is never offered for deletion.
        for (container in savedContainers) {
            val savedCurrency = fragment.prefStore.getSavedCurrency()
            val selectedContainer = if (savedCurrency != null) fragment.currencyViewModel().lookup(savedCurrency) else null
            if (container != selectedContainer) {
                unsavedContainers.add(container)
            }
        }
        // Shared, indexed like unsavedContainers: the check listener writes ticks into it and the
        // positive-button listener reads them, so both must get this same array.
        val indexOfSelectedContainers = BooleanArray(unsavedContainers.size)
        val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
        dialogBuilder.setTitle(R.string.delete_currency_title)
        dialogBuilder.setMultiChoiceItems(unsavedContainers.map { container -> fragment.label(container.resourceId) }
            .toTypedArray(),
            BooleanArray(unsavedContainers.size), CurrencyCheckListener(indexOfSelectedContainers)
        )
        val backButtonListener = BackButtonListener()
        // negative "back" button is written straight into the builder's parameters
        val params = dialogBuilder.params as DialogParams
        params.negativeButtonText = params.context.getText(R.string.navigation_button_back)
        params.negativeButtonListener = backButtonListener
        // Deletes only the ticked currencies; the neutral button below deletes every one in
        // unsavedContainers.
        dialogBuilder.setPositiveButton(R.string.delete_currency_delete_selected_button, CurrencySelectionListener(fragment, unsavedContainers, indexOfSelectedContainers))
        dialogBuilder.setNeutralButton(R.string.delete_currency_delete_all_button, CurrencyConfirmListener(fragment, unsavedContainers))
        dialogBuilder.create().show()
        // Returning true marks the menu click as consumed.
        return true
    }
}
