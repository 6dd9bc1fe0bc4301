/*
 * A Runnable that loads a URL into the order web view and records it as currentUrl.
 */
package app.listeners

import app.state.AppState
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderLoadUrlTask(val url: String, val host: MyOrderActivity.MyOrderJsBridge) : Runnable {
    override fun run() {
        host.activity.webView.loadUrl(url)
        host.activity.currentUrl = url
        LogUtils.eTag("WebViewFragment", "currentUrl: " + host.activity.currentUrl)
        // The offset is taken right after the load starts, so it belongs to the page being left.
        // It shares this field with MessageLoadUrlTask, and whichever task runs last wins.
        AppState.savedScrollY = host.activity.webView.scrollY
    }
}
