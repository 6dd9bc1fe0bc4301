/*
 * Opens the user agreement, type 1, for a LoginFragment. The fragment's context is read at
 * delivery time and is null once the fragment is detached.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.LoginFragment

@Suppress("unused")
class LoginUserAgreementObserver(private val fragment: LoginFragment) : Observer<ConsumableEvent<*>> {
    override fun onChanged(event: ConsumableEvent<*>?) {
        // Opens the agreement on every delivery without consuming the event, so redeliveries open
        // it again.
        Navigator.openAgreement(fragment.context, 1)
    }
}
