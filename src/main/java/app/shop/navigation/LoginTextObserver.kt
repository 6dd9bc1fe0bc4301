package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.LoginFragment

class LoginTextObserver(
    private val fragment: LoginFragment,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Each value, null included, is kept in the activity's shared phone. Nothing happens
        // before the shared view model is known.
        fragment.mainViewModel?.phone?.value = value
    }
}
