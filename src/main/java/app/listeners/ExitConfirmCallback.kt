/*
 * Takes over the back button on the main screen. On the home destination it opens a modal quit
 * dialog; anywhere else it moves the navigation graph up one level. The dialog's quit button gets
 * a CloseClickListener that holds this callback, and its back button gets a DismissClickListener.
 */
package app.listeners

import android.widget.Button
import androidx.activity.OnBackPressedCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.sn.shop.R
import com.sn.shop.ui.activity.MainActivity

class ExitConfirmCallback(val activity: MainActivity, enabled: Boolean): OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // With no NavController the press is still consumed, because this callback is enabled, and
        // nothing happens.
        activity.getNavController()?.let {
            if (it.currentDestination?.id == R.id.homeFragment) {
                // 在主页再次点击返回，显示退出对话框
                // 显示退出对话框
                val dialog = MaterialDialog(activity, ModalDialog)
                dialog.customView(
                    R.layout.dialog_quit_appliction_layout,
                    null,
                    true,
                    true,
                    false,
                    false
                )
                dialog.show()
                // Called after show(). Tapping outside the dialog no longer closes it, so the user
                // has to use one of its two buttons.
                dialog.cancelOnTouchOutside(false)
                // The custom view exists only after the customView() call above, and both buttons
                // are looked up inside it.
                val dialogView = dialog.getCustomView()
                val quit = dialogView.findViewById<Button>(R.id.quit)
                val back = dialogView.findViewById<Button>(R.id.back)
                quit.setOnClickListener(CloseClickListener(dialog, this))
                back.setOnClickListener(DismissClickListener(dialog))
            } else {
                // 不是在主页，默认往前一页; navigateUp leaves the start destination (splash) in place
                it.navigateUp()
            }
        }
    }
}
