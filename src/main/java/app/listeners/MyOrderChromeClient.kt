/*
 * Follows page loading in the order web view. It keeps the activity's currentUrl in step with the
 * loading page, turns on crash-report JavaScript monitoring, and logs prompts and progress. Each
 * override still calls the default.
 */
package app.listeners

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MyOrderActivity
import com.tencent.bugly.crashreport.CrashReport

class MyOrderChromeClient(val activity: MyOrderActivity) : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        LogUtils.v(
            "MyOrderActivity",
            "onJsPrompt url: $url  message: $message  defaultValue: $defaultValue, result: $result"
        )
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // This runs on every progress update, so the monitor is set again many times during one
        // load.
        CrashReport.setJavascriptMonitor(activity.webView, true)
        super.onProgressChanged(view, newProgress)
        // MyOrderBackClickListener compares this value with homeUrl to choose between goBack and
        // finish.
        activity.currentUrl = view.url
        LogUtils.eTag("MyOrderActivity", "currentUrl -> " + activity.currentUrl)
        LogUtils.v("MyOrderActivity", "onProgressChanged newProgress is: $newProgress")
    }
}
