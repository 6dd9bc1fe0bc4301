package app.listeners

import android.view.View
import d.a.a.b_2

/**
 * Any click closes the dialog; the clicked view is ignored.
 */
class DismissDialogListener(val dialog: b_2) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
