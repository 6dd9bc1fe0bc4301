/*
 * Holds the single phone number argument of the verification code screen. fromBundle rebuilds it
 * from a Bundle, and equals, hashCode and toString compare by value.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class VerificationCodeFragmentArgs(
    val phoneNumber: String
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
            bundle.classLoader = VerificationCodeFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phone_number")) {
                __phoneNumber = bundle.getString("phone_number")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            return VerificationCodeFragmentArgs(__phoneNumber)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationCodeFragmentArgs) return false
        return if (phoneNumber == other.phoneNumber) true else false
    }

    override fun hashCode(): Int {
        // Matches equals, so two instances with the same phone number compare equal and hash
        // alike.
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "VerificationCodeFragmentArgs(phoneNumber=$phoneNumber)"
    }
}
