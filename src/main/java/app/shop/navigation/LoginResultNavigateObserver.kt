/*
 * Navigates up from the login screen when getContentIfNotHandled returns non-null content; a null
 * result leaves the screen where it is.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.event.ConsumableEvent
import com.sn.shop.ui.fragment.LoginFragment

@Suppress("unused")
class LoginResultNavigateObserver(private val fragment: LoginFragment) : Observer<ConsumableEvent<*>> {
    override fun onChanged(event: ConsumableEvent<*>) {
        if (event.getContentIfNotHandled() != null) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
