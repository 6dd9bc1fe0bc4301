/*
 * Re-runs the login input check each time the observed Boolean changes, whatever its value.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.LoginFragment

@Suppress("unused")
class LoginBooleanObserver(private val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.loginViewModel.checkInput()
    }
}
