/*
 * Handles a menu click by opening a dialog for deleting downloaded currencies. It takes the
 * currency list from the fragment's view model and keeps only the entries that exists2 accepts. It
 * then drops the currency saved in preferences, so the one in use is never offered. The dialog
 * writes each checkbox change into a shared boolean array. The delete-selected listener reads that
 * array, and the delete-all listener gets the whole offered list.
 */
package app.core

import android.content.DialogInterface
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.valdanex.cashreader.R
import timber.log.Timber
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment

internal class DeleteCurrencyClickListener(val activity: ChooseCurrencyActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultPosition = ChooseCurrencyActivity.DEFAULT_POSITION
        val fragment = activity.viewModel.value as ChooseCurrencyFragment
        val currencyManager = fragment.currencyViewModel()
        val containers = currencyManager.stateFlow.value as List<Container>
        val savedContainers: MutableList<Container> = ArrayList()
        // Only currencies whose model file exists on disk are candidates for deletion.
        for (container in containers) {
            if (currencyManager.exists2(container)) {
                savedContainers.add(container)
            }
        }
        // Logs the filtered list, with a prefix produced by StringCodec.
        Timber.d(StringCodec.decode(-40060015463344L, CodecTable.table) + savedContainers)
        val unsavedContainers = ArrayList<Container>()
        for (container in savedContainers) {
            // The saved currency is read and looked up again for every candidate, and a null
            // preference leaves every candidate in the list.
            val savedCurrency = fragment.appPreferences.getSavedCurrency()
            val selectedContainer = if (savedCurrency != null) fragment.currencyViewModel().lookup(savedCurrency) else null
            if (container != selectedContainer) {
                unsavedContainers.add(container)
            }
        }
        // This array is indexed the same way as unsavedContainers and the dialog rows. The click
        // callback below fills it, and CurrencySelectionListener reads it when the positive button
        // is pressed. All rows start unchecked, which matches this array's all-false start.
        val indexOfSelectedContainers = BooleanArray(unsavedContainers.size)
        val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        dialogBuilder.setTitle(R.string.delete_currency_title)
        dialogBuilder.setMultiChoiceItems(unsavedContainers.map { container -> fragment.label(container.resourceId) }
            .toTypedArray(),
            BooleanArray(unsavedContainers.size),
            DialogInterface.OnMultiChoiceClickListener { _, which, isChecked -> indexOfSelectedContainers[which] = isChecked }
        )
        // The "back" button only closes the dialog.
        dialogBuilder.setNegativeButton(R.string.navigation_button_back, null)
        dialogBuilder.setPositiveButton(R.string.delete_currency_delete_selected_button, CurrencySelectionListener(fragment, unsavedContainers, indexOfSelectedContainers))
        dialogBuilder.setNeutralButton(R.string.delete_currency_delete_all_button, CurrencyConfirmListener(fragment, unsavedContainers))
        dialogBuilder.create().show()
        // Returning true marks the menu click as handled.
        return true
    }
}
