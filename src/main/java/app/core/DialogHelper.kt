/*
 * A stateless singleton whose one helper builds an alert dialog on the given activity and shows it
 * at once.
 */
package app.core

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogHelper {
    /** Shows a message that cannot be dismissed. */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, message: String) {
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show()
    }
}
