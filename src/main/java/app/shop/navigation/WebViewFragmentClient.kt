package app.shop.navigation

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.state.AppState
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.fragment.WebViewFragment

class WebViewFragmentClient(private val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)
        // pending always gets true; visible gets true only when the web view has history to go
        // back to.
        if (fragment.webView.canGoBack()) {
            AppState.pending.value = true
            AppState.visible.value = true
        } else {
            AppState.pending.value = true
            AppState.visible.value = false
        }
        LogUtils.w("WebViewFragment", "===onPageFinished")
        // 读取滑动位置
        if (AppState.savedScrollY != -99) {
            // -99 marks no saved offset; otherwise the vertical offset stored by LoadUrlRunnable
            // is restored once and the horizontal one kept.
            fragment.webView.scrollTo(fragment.webView.scrollX, AppState.savedScrollY)
            AppState.savedScrollY = -99
        }
    }

    override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
        // Clears the error flag at each page start, so a later failure is reported afresh.
        fragment.viewModel.loading.value = false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        LogUtils.w("WebViewFragment", "===onReceivedError, url = $failingUrl")
        LogUtils.w("WebViewFragment", "errorCode = $errorCode  description = $description")
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Both error callbacks set the flag (the second one for the page itself only, not for its
        // images or scripts); HTTP error responses below only log and leave it unchanged.
        fragment.viewModel.loading.value = true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LogUtils.w("WebViewFragment", "===onReceivedError, error = $error")
        if (request?.isForMainFrame == true) fragment.viewModel.loading.value = true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        LogUtils.w("WebViewFragment", "===onReceivedHttpError, request = $request")
        LogUtils.w("WebViewFragment", "errorResponse = $errorResponse")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        LogUtils.w("WebViewFragment", "===onReceivedSslError")
        LogUtils.w("WebViewFragment", "SslError = $error")
        // Cancels on any certificate error, so such pages never load.
        handler.cancel()
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest,
        threatType: Int,
        response: SafeBrowsingResponse?
    ) {
        LogUtils.w("WebViewFragment", "===onSafeBrowsingHit, request = $request")
        LogUtils.w("WebViewFragment", "threatType = $threatType")
        // the load waits on an answer: show the warning page, as the default client does
        response?.showInterstitial(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        fragment.currentUrl = url
        // Returns false so the web view loads the URL itself after it is recorded.
        return false
    }

}
