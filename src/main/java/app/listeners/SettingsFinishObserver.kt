package app.listeners

import b.p.x
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

/**
 * Finish observer.
 */
class SettingsFinishObserver(private val activity: SettingsActivity) : x<ConsumableEvent<out Any>> {

    override fun a(t: ConsumableEvent<out Any>?) {
        activity.finish()
    }

}
