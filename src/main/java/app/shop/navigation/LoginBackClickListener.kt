/*
 * Click handler that moves the login fragment's navigation up one level, back to the screen that
 * opened login.
 */
package app.shop.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.sn.shop.ui.fragment.LoginFragment

class LoginBackClickListener(
    private val fragment: LoginFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
