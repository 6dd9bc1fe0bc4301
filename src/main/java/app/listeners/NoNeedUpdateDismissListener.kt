package app.listeners

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

class NoNeedUpdateDismissListener(private val dialog: MaterialDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
