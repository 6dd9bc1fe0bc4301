/*
 * Observer that sends the user to the login-or-register flow on every event, whatever the event
 * holds.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.shop.ui.fragment.MeFragment

class MeLoginRedirectObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        fragment.navigateToLoginOrRegister()
    }
}
