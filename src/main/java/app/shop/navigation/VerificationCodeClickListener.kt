/*
 * Click handler that leaves the verification code screen by navigating up from the fragment's
 * navigation controller, whatever view was clicked.
 */
package app.shop.navigation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.sn.shop.ui.fragment.VerificationCodeFragment

class VerificationCodeClickListener(private val fragment: VerificationCodeFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

}
