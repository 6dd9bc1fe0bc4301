package app.listeners

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.activity.JGPushNotificationActivity

class JsWebViewClient(val activity: JGPushNotificationActivity) : WebViewClient() {
    /**
     * An empty override: the base onPageStarted is not called.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.w("JGPushNotificationActivity", "===onPageFinished")
    }
    
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LogUtils.w("JGPushNotificationActivity", "===onReceivedError, error = $error")
        val isMainFrame = request?.isForMainFrame ?: false
    }
    
    /**
     * The request and the response are logged separately.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        LogUtils.w("JGPushNotificationActivity", "===onReceivedHttpError, request = $request")
        LogUtils.w("JGPushNotificationActivity", "errorResponse = $errorResponse")
        val statusCode = errorResponse.statusCode
    }
    
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Loads each requested URL in the activity's web view rather than handing it to another
        // app; true tells the view the load is handled, so it does not load the URL a second time.
        activity.mWebView?.loadUrl(url)
        return true
    }
}
