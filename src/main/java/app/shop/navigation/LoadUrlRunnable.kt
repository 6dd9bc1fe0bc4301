/*
 * Loads a URL in the bridge owner's WebView, records it as the owner's current URL and logs it.
 */
package app.shop.navigation

import app.state.AppState
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.fragment.WebViewFragment

class LoadUrlRunnable(private val url: String, private val host: WebViewFragment.JsBridge) :
    Runnable {
    override fun run() {
        host.owner.webView.loadUrl(url)
        host.owner.currentUrl = url
        LogUtils.eTag("WebViewFragment", "currentUrl: " + host.owner.currentUrl)
        // Stores the WebView's scroll offset at the time the load is issued. WebViewFragmentClient
        // restores it when the page finishes.
        AppState.savedScrollY = host.owner.webView.scrollY
    }
}
