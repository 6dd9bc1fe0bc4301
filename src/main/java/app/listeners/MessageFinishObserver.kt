/*
 * Finishes the message screen on every change from the observed LiveData; the event and its
 * content are ignored.
 */
package app.listeners

import app.event.ConsumableEvent
import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.MessageActivity

class MessageFinishObserver(val activity: MessageActivity) : Observer<ConsumableEvent<out Any>> {
    override fun onChanged(event: ConsumableEvent<out Any>?) {
        activity.finish()
    }
}
