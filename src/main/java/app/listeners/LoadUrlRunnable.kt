package app.listeners

import app.state.AppState
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.JGPushNotificationActivity.JsBridge

class LoadUrlRunnable(val url: String, val bridge: JsBridge) : Runnable {
    override fun run() {
        bridge.activity.mWebView?.loadUrl(url)
        // currentUrl is set even when the web view is null.
        bridge.activity.currentUrl = url
        LogUtils.eTag("JGPushNotificationActivity", "currentUrl: " + bridge.activity.currentUrl)
        // Stores the web view's vertical scroll offset, or 0 without a view.
        AppState.savedScrollY = bridge.activity.mWebView?.scrollY ?: 0
    }
}
