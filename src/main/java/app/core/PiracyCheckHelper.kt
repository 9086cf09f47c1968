/*
 * Starts a licence check for an activity and keeps the latest checker in a field.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import com.github.javiersantos.piracychecker.PiracyChecker

/**
 * Runs the licence check for an activity; a refusal shows a dialog that cannot be dismissed.
 */
class PiracyCheckHelper {
    var piracyChecker: PiracyChecker? = null

    fun start(activity: FragmentActivity) {
        // Each call builds a new checker and replaces the field; the dialog names the offending
        // app when one is known, or the error's enum name otherwise.
        piracyChecker = PiracyChecker(activity)
            .doNotAllowCallback { error, app -> DialogHelper.showDialog(activity, app?.name ?: error.name) }
        piracyChecker?.start()
    }
}
