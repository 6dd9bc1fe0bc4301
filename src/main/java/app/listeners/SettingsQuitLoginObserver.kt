/*
 * Asks the settings activity to show its quit-login dialog on every event, without reading the
 * event's content.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

class SettingsQuitLoginObserver(private val activity: SettingsActivity) : Observer<ConsumableEvent<out Any>> {

    override fun onChanged(s: ConsumableEvent<out Any>?) {
        activity.showQuitLoginDialog()
    }
}
