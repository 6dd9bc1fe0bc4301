/*
 * Chrome client for the web view fragment that logs JavaScript prompts and page progress and keeps
 * the default behaviour for both.
 */
package app.shop.navigation

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.fragment.WebViewFragment
import com.tencent.bugly.crashreport.CrashReport

class WebViewChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        LogUtils.v("WebViewFragment", "onJsPrompt url: $url  message: $message  defaultValue: $defaultValue, result: $result")
        // The default result is false, so the WebView shows its standard prompt dialog.
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // This runs on every progress step, so the crash reporter's JavaScript monitor is enabled
        // again several times during each load.
        CrashReport.setJavascriptMonitor(fragment.webView, true)
        super.onProgressChanged(view, newProgress)
        LogUtils.v("WebViewFragment", "onProgressChanged newProgress is: $newProgress")
    }
}
