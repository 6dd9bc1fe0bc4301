/*
 * Builds the navigation action to the web view from a detail URL, an ad flag defaulting to false
 * and a fixed default title.
 */
package app.shop.navigation

import androidx.navigation.NavDirections
import app.databinding.AppNavigation

@Suppress("unused")
class ActionDirections {
    companion object {
        fun buildAction(
            detailUrl: String,
            isAd: Boolean = false,
            title: String = "示例商城"
        ): NavDirections {
            return AppNavigation.actionToWebView(detailUrl, isAd, title)
        }
    }
}
