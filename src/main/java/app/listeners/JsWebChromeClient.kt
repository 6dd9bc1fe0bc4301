/*
 * Connects web view page events to the activity: each progress update records the page's current
 * URL on the activity, and each received title is pushed into the action bar view model's title.
 * JS prompts are only logged before falling back to default handling.
 */
package app.listeners

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.JGPushNotificationActivity
import com.tencent.bugly.crashreport.CrashReport

class JsWebChromeClient(val activity: JGPushNotificationActivity) : WebChromeClient() {
    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
        LogUtils.v("JGPushNotificationActivity", "onJsPrompt url: $url  message: $message  defaultValue: $defaultValue, result: $result")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Turns on Bugly's JavaScript monitoring for this view on every progress update.
        CrashReport.setJavascriptMonitor(view, true)
        super.onProgressChanged(view, newProgress)
        activity.currentUrl = view.url
        LogUtils.v("JGPushNotificationActivity", "onProgressChanged newProgress is: $newProgress")
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        activity.actionBarViewModel.title.value = title
    }
}
