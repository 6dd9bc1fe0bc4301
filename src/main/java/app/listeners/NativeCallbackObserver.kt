/*
 * On each event, calls the activity's nativeCallback with its extendKey; the event's content is
 * not read.
 */
package app.listeners

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.shop.ui.activity.JGPushNotificationActivity

class NativeCallbackObserver(val activity: JGPushNotificationActivity) : Observer<ConsumableEvent<*>> {
    override fun onChanged(event: ConsumableEvent<*>?) {
        activity.nativeCallback(activity.extendKey)
    }
}
