/*
 * Gates the orders page on AccountManager.loginState, read at delivery time. The event itself is
 * ignored, so each delivery runs the check again.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.MeFragment

class MeOrdersGateObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        // Throws if isLogin holds null. Logged-in users open orders; others go to login or
        // register.
        if (AccountManager.loginState.value!!) {
            Navigator.openMyOrders(fragment.context)
        } else {
            fragment.navigateToLoginOrRegister()
        }
    }
}
