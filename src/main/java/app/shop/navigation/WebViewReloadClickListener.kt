/*
 * Reloads the web view at the fragment's current URL on click and logs that URL as an error-level
 * entry under the WebViewFragment tag.
 */
package app.shop.navigation

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.fragment.WebViewFragment

@Suppress("unused")
class WebViewReloadClickListener(private val fragment: WebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.webView.loadUrl(fragment.currentUrl)
        LogUtils.eTag("WebViewFragment", "currentUrl: ${fragment.currentUrl}")
    }
}
