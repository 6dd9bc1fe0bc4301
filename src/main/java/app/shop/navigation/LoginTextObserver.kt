package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.LoginFragment

class LoginTextObserver(
    private val fragment: LoginFragment,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Each value, null included, is forwarded. Nothing happens when the view model or its
        // input is null.
        fragment.loginViewModel?.inputText()?.b(value)
    }
}
