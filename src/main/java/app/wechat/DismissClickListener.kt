/*
 * Dismisses the given dialog when its view is tapped.
 */
package app.wechat

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissClickListener(val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
