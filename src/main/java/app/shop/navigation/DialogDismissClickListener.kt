package app.shop.navigation

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissClickListener(
    private val dialog: MaterialDialog
): View.OnClickListener {
    /**
     * Dismisses the dialog given at construction; the clicked view is ignored.
     */
    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
