package app.listeners

import b.p.x
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

class SettingsProgressObserver(private val activity: SettingsActivity) : x<ConsumableEvent<out Any>> {
    override fun a(t: ConsumableEvent<out Any>?) {
        val noNeedUpdateDialog = activity.noNeedUpdateDialog
        if (noNeedUpdateDialog?.isShowing == true) {
            return
        }
        activity.noNeedUpdateDialog = activity.getOrCreateDialog()
        activity.noNeedUpdateDialog?.show()
    }
}
