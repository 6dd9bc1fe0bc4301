package app.listeners

import android.widget.Button
import b.a.d_2
import com.sn.shop.R
import com.sn.shop.ui.activity.MainActivity
import d.a.a.b_2
import d.a.a.e.a
import d.a.a.f_2

/**
 * The enabled flag goes to the base class unchanged.
 */
class ExitConfirmCallback(val activity: MainActivity, enabled: Boolean): d_2(enabled) {
    override fun a() {
        // Nothing happens if no nav controller is found for the activity.
        MainActivity.navControllerOf(activity)?.let {
            // Only the home destination shows the quit dialog; anywhere else takes the else
            // branch.
            if (it.c()?.d() == R.id.homeFragment) {
                // 在主页再次点击返回，显示退出对话框
                // 显示退出对话框
                val dialog = b_2(activity, f_2.a)
                dialog.a(
                    R.layout.dialog_quit_appliction_layout,
                    null,
                    true,
                    true,
                    false,
                    false
                )
                dialog.show()
                dialog.a(false)
                val dialogView = dialog.a()
                // The layout must contain both quit and back buttons, or setting the listeners
                // throws.
                val quit = dialogView.findViewById<Button>(R.id.quit)
                val back = dialogView.findViewById<Button>(R.id.back)
                // The quit listener gets this callback as well as the dialog.
                quit.setOnClickListener(QuitClickListener(dialog, this))
                back.setOnClickListener(DismissDialogListener(dialog))
            } else {
                // 不是在主页，默认往前一页
                it.h()
            }
        }
    }
}
