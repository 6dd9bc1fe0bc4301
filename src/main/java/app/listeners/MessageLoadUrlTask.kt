/*
 * A Runnable that loads a URL into the message detail web view and records it as the activity's
 * url.
 */
package app.listeners

import app.state.AppState
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MessageDetailActivity

class MessageLoadUrlTask(val url: String, val host: MessageDetailActivity.JsBridge) : Runnable {
    override fun run() {
        host.activity.webView.loadUrl(url)
        host.activity.url = url
        LogUtils.eTag("JGPushNotificationActivity", "currentUrl: " + host.activity.url)
        // Read right after loadUrl starts the load, so this holds the offset of the page being
        // left. It shares the same field with MyOrderLoadUrlTask.
        AppState.savedScrollY = host.activity.webView.scrollY
    }
}
