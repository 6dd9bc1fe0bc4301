/*
 * Opens the third-party login screen from the settings activity on every event, without reading
 * the event's content.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent
import app.nav.Navigator

class SettingsThirdLoginObserver(private val activity: SettingsActivity) : Observer<ConsumableEvent<out Any>> {

    override fun onChanged(t: ConsumableEvent<out Any>?) {
        Navigator.openThirdLogin(activity)
    }

}
