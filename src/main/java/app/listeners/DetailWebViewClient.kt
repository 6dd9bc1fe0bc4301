/*
 * Logs page-finish and load-error callbacks for the message detail web view. It also sends every
 * link navigation back into the activity's own web view.
 */
package app.listeners

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.MessageDetailActivity

class DetailWebViewClient(val activity: MessageDetailActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // WebView加载页面完成
        super.onPageFinished(view, url)
        LogUtils.w("JGPushNotificationActivity", "===onPageFinished")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError
    ) {
        // This fires for both main-frame and sub-resource failures; isForMainFrame below separates
        // the two.
        LogUtils.w("JGPushNotificationActivity", "===onReceivedError, error = $error")
        if (request?.isForMainFrame == false) {
            // 资源加载失败
        } else {
            // 本网加载失败
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        LogUtils.w("JGPushNotificationActivity", "===onReceivedHttpError, request = $request")
        LogUtils.w("JGPushNotificationActivity", "errorResponse = $errorResponse")
        errorResponse.statusCode
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The load goes through the activity's web view rather than the view parameter, so links
        // stay inside this screen.
        activity.webView.loadUrl(url)
        // true: the load above is the only one
        return true
    }
}
