/*
 * Builds the navigation action from the float screen to the web view, packing the URL, ad flag and
 * title into a Bundle.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sn.shop.R

@Suppress("unused")
class FloatDirections {
    companion object {
        fun buildAction(
            detailUrl: String,
            isAd: Boolean = false,
            title: String = "示例商城"
        ): NavDirections {
            return ActionFloatToWebview(detailUrl, isAd, title)
        }
    }

    private data class ActionFloatToWebview(
        val detailUrl: String,
        val isAd: Boolean,
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_float_to_webview

        /**
         * A new Bundle is built on each call; its keys match the ones
         * WebViewFragmentArgs.fromBundle reads, so renaming a key on one side breaks the other.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("detail_url", detailUrl)
            bundle.putBoolean("is_ad", isAd)
            bundle.putString("title", title)
            return bundle
        }
    }
}
