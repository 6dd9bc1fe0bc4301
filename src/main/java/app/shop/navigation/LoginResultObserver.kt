/*
 * Turns a login result event that carries a String into navigation along LoginDirections'
 * verification-code action, passing that string as the action's argument.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.event.ConsumableEvent
import com.sn.shop.ui.fragment.LoginFragment

@Suppress("unused")
class LoginResultObserver(private val fragment: LoginFragment) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // A value that is not a ConsumableEvent, null included, fails this cast; the String type
        // argument is not checked here.
        handleResult(t as ConsumableEvent<String>)
    }

    private fun handleResult(event: ConsumableEvent<String>) {
        event.getContentIfNotHandled()?.let {
            val directions = LoginDirections.builder.actionToVerificationCode(it)
            directions.let { it1 ->
                NavHostFragment.findNavController(fragment).navigate(it1)
            }
        }
    }
}
