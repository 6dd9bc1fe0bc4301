/*
 * Click listener that dismisses the given MessageDialog, whichever view was clicked.
 */
package app.listeners

import android.view.View

import app.core.common.widget.MessageDialog

class DialogDismissListener(private val dialog: MessageDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
