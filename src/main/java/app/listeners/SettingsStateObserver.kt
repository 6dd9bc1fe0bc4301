package app.listeners

import b.p.x
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent
import app.nav.Navigator

class SettingsStateObserver(private val activity: SettingsActivity) : x<ConsumableEvent<out Any>> {

    override fun a(t: ConsumableEvent<out Any>?) {
        Navigator.instance.openThirdLogin(activity)
    }

}
