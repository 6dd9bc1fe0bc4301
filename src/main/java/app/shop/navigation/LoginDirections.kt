/*
 * Builds the navigation direction from login to the verification-code screen, putting the phone
 * number in the arguments bundle under "phone_number". The direction class is private, so callers
 * must go through the shared companion builder, which returns it only as NavDirections.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sn.shop.R

class LoginDirections {
    private data class ActionLoginToVerificationCode(
        private val phoneNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_login_to_verification_code
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("phone_number", this@ActionLoginToVerificationCode.phoneNumber)
            }
        }
    }

    class LoginDirectionsBuilder {
        fun actionToVerificationCode(phoneNumber: String): NavDirections {
            return ActionLoginToVerificationCode(phoneNumber)
        }
    }

    companion object {
        val builder = LoginDirectionsBuilder()
    }
}
