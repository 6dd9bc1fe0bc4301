package app.listeners

import android.view.View

import d.a.a.b_2

class NoNeedUpdateDismissListener(private val dialog: b_2) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
