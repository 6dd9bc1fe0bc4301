/*
 * Sends the user to the coupon web page if they are logged in, and to the login-or-register flow
 * otherwise; the event's content is ignored.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.event.ConsumableEvent
import androidx.navigation.fragment.findNavController
import com.sn.shop.ui.fragment.MeFragment
import app.databinding.AppNavigation

class MeCouponGateObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        // The !! throws a NullPointerException if loginState holds null, so the login state must
        // be set before any event arrives.
        if (AccountManager.loginState.value!!) {
            fragment.findNavController().navigate(
                AppNavigation.meToWeb("https://web.store.example/pages/coupon/index")
            )
        } else {
            fragment.navigateToLoginOrRegister()
        }
    }
}
