/*
 * Finishes the third-login activity whenever an event arrives, whatever the event holds.
 */
package app.listeners

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.shop.ui.activity.ThirdLoginActivity

class ThirdLoginFinishObserver(val activity: ThirdLoginActivity) : Observer<ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        activity.finish()
    }
}
