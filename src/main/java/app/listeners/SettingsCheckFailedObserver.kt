/*
 * Shows the settings screen's check-failed dialog on each event and ignores the event's content.
 * While a dialog is already showing, further events are dropped; otherwise a new dialog replaces
 * the stored one.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

class SettingsCheckFailedObserver(private val activity: SettingsActivity) : Observer<ConsumableEvent<out Any>> {
    override fun onChanged(t: ConsumableEvent<out Any>?) {
        val checkFailedDialog = activity.checkFailedDialog
        if (checkFailedDialog?.isShowing == true) {
            return
        }
        activity.checkFailedDialog = activity.createCheckFailedDialog()
        activity.checkFailedDialog?.show()
    }
}
