/*
 * Navigation step for a LoginFragment. The fragment's context is read at delivery time, and
 * Fragment.getContext returns null once the fragment is detached.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.LoginFragment

/**
 * Opens the agreement page of type 2 whenever an event arrives.
 */
class LoginPrivacyPolicyObserver(
    private val fragment: LoginFragment,
) : Observer<app.event.ConsumableEvent<*>> {
    /**
     * The event's content is not read, so every delivery opens the page again, including a null
     * one.
     */
    override fun onChanged(it: ConsumableEvent<*>?) {
        Navigator.openAgreement(fragment.context, 2)
    }
}
