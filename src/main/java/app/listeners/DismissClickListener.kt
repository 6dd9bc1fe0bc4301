/*
 * Dismisses the given dialog on each click and does nothing else.
 */
package app.listeners

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissClickListener(val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
