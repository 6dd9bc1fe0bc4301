/*
 * Builds the navigation direction from splash to the WebView screen, putting the URL, ad flag and
 * title in a bundle under "detail_url", "is_ad" and "title". The direction class is private, so
 * callers reach it only through the companion builder.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sn.shop.R

class SplashDirections {
    private data class ActionSplashToWebView(
        private val detailUrl: String,
        private val isAd: Boolean,
        private val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_splash_to_webView
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("detail_url", this@ActionSplashToWebView.detailUrl)
                putBoolean("is_ad", this@ActionSplashToWebView.isAd)
                putString("title", this@ActionSplashToWebView.title)
            }
        }
    }

    class SplashDirectionsBuilder {
        /**
         * Omitted arguments default to a non-ad page with a fixed store title, so a call with only
         * a URL, such as actionToWebView(link), yields is_ad false.
         */
        fun actionToWebView(
            detailUrl: String,
            isAd: Boolean = false,
            title: String = "示例商城"
        ): NavDirections {
            return ActionSplashToWebView(detailUrl, isAd, title)
        }
    }

    companion object {
        val builder = SplashDirectionsBuilder()
    }
}
