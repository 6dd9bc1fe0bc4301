package app.listeners

import app.event.ConsumableEvent
import b.p.x
import com.sn.shop.ui.activity.MessageActivity

class MessageFinishObserver<T>(val activity: MessageActivity) : x<ConsumableEvent<out Any>> {
    /**
     * The event is never read or consumed; any emission finishes the activity.
     */
    override fun a(event: ConsumableEvent<out Any>?) {
        activity.finish()
    }
}
