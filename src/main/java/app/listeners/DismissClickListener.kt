package app.listeners

import android.view.View
import lib.dialog.ActionDialog

/**
 * Closes the given dialog on any click; the clicked view is ignored.
 */
class DismissClickListener(val dialog: ActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
