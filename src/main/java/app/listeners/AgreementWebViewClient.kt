/*
 * Watches the agreement web view's loads and logs every error. A failed main-frame load sets the
 * view model's enabled flag to false, and the next page start sets it back to true, so the flag
 * tracks whether the current page loaded. Followed links are recorded in activity.currentUrl,
 * which AgreementReloadListener reloads. Certificate errors cancel the load, and Safe Browsing
 * hits show the warning page.
 */
package app.listeners

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.AgreementActivity

class AgreementWebViewClient(private val activity: AgreementActivity) : WebViewClient() {

    private val TAG = "AgreementActivity"

    // 加载页面的服务器出现错误时（如404）调用。
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        LogUtils.w(TAG, "===onReceivedHttpError, request = $request")
        LogUtils.w(TAG, "errorResponse = $errorResponse")
    }

    /**
     * Called for failures of any resource. When request is null, only the log line runs and the
     * flag is left alone.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LogUtils.w(TAG, "===onReceivedError, error = $error")
        // 判断是否是主页面
        request?.let {
            if (it.isForMainFrame) {
                activity.agreementViewModel.enabled.value = false
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        LogUtils.w(TAG, "===onReceivedSslError")
        LogUtils.w(TAG, "SslError = $error")
        // refuse pages whose certificate cannot be verified
        handler.cancel()
    }

    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest, threatType: Int, callback: SafeBrowsingResponse?) {
        LogUtils.w(TAG, "===onSafeBrowsingHit, request = " + request)
        LogUtils.w(TAG, "threatType = " + threatType)
        // the load waits on an answer: show the warning page, as the default client does
        callback?.showInterstitial(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // A new load clears the error page of an earlier failed one.
        activity.agreementViewModel.enabled.value = true
    }

    /**
     * Records the target before returning false, which lets the web view load the link itself. A
     * reload after a failed page therefore goes back to the page that failed.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        activity.currentUrl = url
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.w(TAG, "===onPageFinished")
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        LogUtils.w(TAG, "===onReceivedError, url = $failingUrl")
        LogUtils.w(TAG, "errorCode = $errorCode  description = $description")
        // From API 23 the request-based overload above handles errors, so this one returns after
        // logging. On older systems the superclass default runs afterwards.
        if (Build.VERSION.SDK_INT >= 23) {
            return
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

}
