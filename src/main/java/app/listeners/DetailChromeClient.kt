/*
 * Follows page loading in the message detail web view. It keeps the activity's url field in step
 * with the page being loaded, turns on crash-report JavaScript monitoring, and logs prompts and
 * progress. Every override still calls the default, so browser behaviour is unchanged.
 */
package app.listeners

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MessageDetailActivity
import com.tencent.bugly.crashreport.CrashReport

class DetailChromeClient(val activity: MessageDetailActivity) : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        LogUtils.v(
            "JGPushNotificationActivity",
            "onJsPrompt url: $url  message: $message  defaultValue: $defaultValue, result: $result"
        )
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // This runs on every progress update, so the monitor is switched on again many times
        // during one page load.
        CrashReport.setJavascriptMonitor(activity.webView, true)
        super.onProgressChanged(view, newProgress)
        // BackKeyListener compares this value against the order page to decide between finishing
        // and going back.
        activity.url = view.url
        LogUtils.v("JGPushNotificationActivity", "onProgressChanged newProgress is: $newProgress")
    }
}
