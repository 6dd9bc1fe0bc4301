/*
 * Provides navigation actions without arguments from the web view to login and to home, each
 * wrapping only an action id.
 */
package app.shop.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sn.shop.R

@Suppress("unused")
class NavigationDirections {
    companion object {
        fun toLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_webViewFragment_to_loginFragment)
        }

        fun toHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_webView_to_home)
        }
    }
}
