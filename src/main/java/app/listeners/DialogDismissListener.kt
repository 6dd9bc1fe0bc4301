package app.listeners

import android.view.View

import app.widget.MessageDialog

class DialogDismissListener(private val dialog: MessageDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
