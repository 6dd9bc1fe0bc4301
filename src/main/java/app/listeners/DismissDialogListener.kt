package app.listeners

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Any click closes the dialog; the clicked view is ignored.
 */
class DismissDialogListener(val dialog: MaterialDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
