/*
 * Two suspend handlers complete a currency choice on a ChooseCurrencyFragment. Each casts the
 * wrapper's target to that fragment, reads the code from the container, releases the container
 * through the controller, then closes the dialog, stores the code and finishes the activity with
 * RESULT_OK. The first handler runs the same closing steps even when the release throws. The
 * second logs the outcome, and on failure it leaves the saved currency unchanged and shows a
 * non-cancelable alert instead.
 */
package app.core

import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment

suspend fun changeCurrency(
    controller: CameraController,
    container: Container,
    wrapper: MultiTypeWrapper
) {
    val fragment = wrapper.target as ChooseCurrencyFragment
    // Read before the try so both branches save the same code.
    val code = container.fallbackName
    try {
        controller.releaseContainer(container)
        fragment.dialog?.dismiss()
        fragment.prefStore.setSavedCurrency(code)
        fragment.activity?.setResult(android.app.Activity.RESULT_OK)
        fragment.activity?.finish()
    } catch (e: Throwable) {
        TypeUtils.rethrowUnlessCancellation(e)
        fragment.dialog?.dismiss()
        fragment.prefStore.setSavedCurrency(code)
        fragment.activity?.setResult(android.app.Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}

suspend fun changeCurrencyAndLog(
    controller: CameraController,
    container: Container,
    wrapper: MultiTypeWrapper
) {
    val fragment = wrapper.target as ChooseCurrencyFragment
    val table = StringPool.entries
    val code = container.fallbackName
    try {
        controller.releaseContainerAsync(container)
        AppLog.info(
            StringDecoder.decode(-41975570877360L, table) + code
                    + StringDecoder.decode(-41924031269808L, table)
        )
        fragment.dialog?.dismiss()
        fragment.prefStore.setSavedCurrency(code)
        fragment.activity?.setResult(android.app.Activity.RESULT_OK)
        fragment.activity?.finish()
    } catch (e: Throwable) {
        TypeUtils.rethrowUnlessCancellation(e)
        AppLog.error(
            e,
            StringDecoder.decode(-42190319242160L, table) + code
                    + StringDecoder.decode(-42138779634608L, table) + e.message
        )
        fragment.dialog?.dismiss()
        // The activity is not finished on this path, so the user closes this alert with its single
        // button.
        AlertDialogBuilder(fragment.requireContext()).apply {
            setCancelable(false)
            setTitle(R.string.alert_changecurrency_failed_title)
            setMessage(R.string.alert_changecurrency_failed_text)
            setNegativeButton(R.string.alert_common_close, DismissClickListener())
            show()
        }
    }
}
