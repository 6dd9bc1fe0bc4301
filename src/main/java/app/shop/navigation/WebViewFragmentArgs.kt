/*
 * Rebuilds web view arguments from a navigation Bundle: the detail URL is required, while the ad
 * flag and title fall back to false and the default title when their keys are absent.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
data class WebViewFragmentArgs(
    val detailUrl: String,
    val isAd: Boolean = false,
    val title: String = "示例商城"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val detailUrl: String?
            if (bundle.containsKey("detail_url")) {
                detailUrl = bundle.getString("detail_url")
                if (detailUrl == null) {
                    throw IllegalArgumentException("Argument \"detail_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail_url\" is missing and does not have an android:defaultValue")
            }
            // getBoolean already returns false for a missing key, so this branch only spells out
            // the default.
            val isAd: Boolean = if (bundle.containsKey("is_ad")) {
                bundle.getBoolean("is_ad")
            } else {
                false
            }
            val title: String?
            if (bundle.containsKey("title")) {
                // Unlike an absent title, a title key that is present with a null value throws
                // rather than taking the default.
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This must match the constructor's default so that both ways of building the
                // arguments agree.
                title = "示例商城"
            }
            return WebViewFragmentArgs(detailUrl, isAd, title)
        }
    }
}
