package app.listeners

import android.view.View
import com.sn.shop.ui.activity.SettingsActivity
import lib.dialog.ActionDialog

class LogoutClickListener(val activity: SettingsActivity, val dialog: ActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The finish step is handed to logout, and this dialog is dismissed right after the
        // request.
        SettingsActivity.getSettingsViewModel(activity).logout(ActivityFinishRunnable(this))
        dialog.dismiss()
    }
}
