/*
 * Re-runs the login input check on every change of the observed String, null included.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.LoginFragment

@Suppress("unused")
class LoginStringObserver(private val fragment: LoginFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        fragment.loginViewModel.checkInput()
    }
}
