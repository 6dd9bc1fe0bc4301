package app.listeners

import b.p.x
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

class SettingsRefreshObserver(private val activity: SettingsActivity) : x<ConsumableEvent<out Any>> {

    override fun a(s: ConsumableEvent<out Any>?) {
        activity.showQuitLoginDialog()
    }
}
