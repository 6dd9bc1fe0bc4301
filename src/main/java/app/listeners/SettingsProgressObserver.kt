package app.listeners

import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

class SettingsProgressObserver(private val activity: SettingsActivity) : Observer<ConsumableEvent<out Any>> {
    override fun onChanged(t: ConsumableEvent<out Any>?) {
        val noNeedUpdateDialog = activity.noNeedUpdateDialog
        if (noNeedUpdateDialog?.isShowing == true) {
            return
        }
        activity.noNeedUpdateDialog = activity.getOrCreateDialog()
        activity.noNeedUpdateDialog?.show()
    }
}
