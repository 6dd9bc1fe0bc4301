package app.shop.navigation

import android.view.View
import d.a.a.b_2

class DialogDismissClickListener(
    private val dialog: b_2
): View.OnClickListener {
    /**
     * Dismisses the dialog given at construction; the clicked view is ignored.
     */
    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
