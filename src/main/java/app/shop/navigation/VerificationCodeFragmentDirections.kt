/*
 * Holder that cannot be instantiated, with the verification screen's only action: a direction to
 * the home screen that takes no arguments.
 */
package app.shop.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sn.shop.R

class VerificationCodeFragmentDirections private constructor() {
    companion object {
        fun actionVerificationCodeFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verificationCodeFragment_to_homeFragment)
    }
}
