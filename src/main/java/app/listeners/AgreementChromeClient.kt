/*
 * Logs JavaScript prompts and load progress for the agreement page's web view. On each progress
 * step it also turns on the crash reporter's JavaScript monitor for the activity's web view. The
 * superclass is still called in both cases, so default prompt handling is kept.
 */
package app.listeners

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.AgreementActivity
import com.tencent.bugly.crashreport.CrashReport

class AgreementChromeClient(private val activity: AgreementActivity) : WebChromeClient() {

    private val TAG = "AgreementActivity"

    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
        LogUtils.v(TAG, "onJsPrompt url: " + url + "  message: " + message + "  defaultValue: " + defaultValue + ", result: " + result)
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // This runs on every progress step, so the monitor is set again each time, and it targets
        // activity.webView rather than the view passed in.
        CrashReport.setJavascriptMonitor(activity.webView, true)
        super.onProgressChanged(view, newProgress)
        LogUtils.v(TAG, "onProgressChanged newProgress is: $newProgress")
    }

}
