/*
 * Watches the order web view's loads in the same way as the agreement client. A failed main-frame
 * load sets myOrderViewModel.enabled to false, and each page start sets it back to true.
 * currentUrl follows navigation and feeds MyOrderBackKeyListener's home-page check. When a page
 * finishes, a scroll offset kept in AppState is applied once and then cleared. Certificate errors
 * cancel the load, and Safe Browsing hits show the warning page.
 */
package app.listeners

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MyOrderActivity
import app.state.AppState

class MyOrderWebViewClient(private val activity: MyOrderActivity) : WebViewClient() {

    private val TAG = "MyOrderActivity"

    // 加载页面的服务器出现错误时（如404）调用。
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        LogUtils.w(TAG, "===onReceivedHttpError, request = $request")
        LogUtils.w(TAG, "errorResponse = $errorResponse")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LogUtils.w(TAG, "===onReceivedError, error = $error")
        // Only a failed page shows the error layout, not a failed image or script.
        if (request?.isForMainFrame == true) {
            activity.myOrderViewModel.enabled.value = false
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
        activity.myOrderViewModel.enabled.value = true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        activity.currentUrl = url
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // currentUrl is overwritten with the address the view actually shows, which can differ
        // from the link recorded in shouldOverrideUrlLoading.
        if (view != null) {
            activity.currentUrl = view.url
        }
        LogUtils.eTag(TAG, "currentUrl -> ${activity.currentUrl}")
        LogUtils.w(TAG, "===onPageFinished")
        // -99 marks that no offset is kept. Any other value is a vertical position to restore,
        // while the horizontal scroll is left where it is.
        if (AppState.savedScrollY != -99) {
            // The kept offset is used once, not on every later page.
            activity.webView.scrollTo(activity.webView.scrollX, AppState.savedScrollY)
            AppState.savedScrollY = -99
        }
    }

    /**
     * Unlike the agreement client, this older callback always falls through to the superclass
     * after logging.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        LogUtils.w(TAG, "===onReceivedError, url = $failingUrl")
        LogUtils.w(TAG, "errorCode = $errorCode  description = $description")
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
