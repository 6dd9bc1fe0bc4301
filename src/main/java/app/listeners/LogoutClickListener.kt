/*
 * On click, starts logout through the settings view model with a runnable that reopens the main
 * screen, then dismisses the dialog.
 */
package app.listeners

import android.view.View
import com.sn.shop.ui.activity.SettingsActivity
import com.afollestad.materialdialogs.MaterialDialog

class LogoutClickListener(val activity: SettingsActivity, val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        SettingsActivity.getSettingsViewModel(activity).logout(ActivityFinishRunnable(this))
        dialog.dismiss()
    }
}
