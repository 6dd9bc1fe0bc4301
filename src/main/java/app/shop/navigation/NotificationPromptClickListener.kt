/*
 * On click, closes the message dialog and stores true under the notification-prompt flag in
 * SPUtils preferences, in that order.
 */
package app.shop.navigation

import android.view.View
import app.core.common.widget.MessageDialog
import com.blankj.utilcode.util.SPUtils

@Suppress("unused")
class NotificationPromptClickListener(
    private val dialog: MessageDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        SPUtils.getInstance().put("SP_HAS_PROMPT_USER_TO_OPEN_NOTIFICATION", true)
    }
}
