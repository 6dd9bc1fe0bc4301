/*
 * On click, dismisses the dialog and then finishes the activity held by the callback.
 */
package app.listeners

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class CloseClickListener(val dialog: MaterialDialog, val callback: ExitConfirmCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.activity.finish()
    }
}
