/*
 * Test helpers that send the web view's client the callbacks a real engine would send: a failed
 * host lookup, or a safe-browsing phishing hit. Both build a fake request through request and pass
 * it, with a hand-made error or response, to the client that Robolectric's shadow recorded. The
 * activity's own handling therefore runs without any network.
 */
package com.sn.shop

import android.net.Uri
import android.webkit.SafeBrowsingResponse
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.Shadows.shadowOf

/** Tells the web view's client that [url] (the page itself, or one of its parts) failed: its host was not found. */
fun WebView.failToLoad(url: String?, mainFrame: Boolean = true) {
    val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }
    // The client is read from the shadow, so the activity must have set its client before this is
    // called.
    shadowOf(this).webViewClient.onReceivedError(this, request(url, mainFrame), error)
}

/** Tells the web view's client that safe browsing flagged [url]; true when the client showed its warning page. */
fun WebView.flagUnsafe(url: String): Boolean {
    var warned = false
    val response = object : SafeBrowsingResponse() {
        // Only the warning-page choice is recorded; a proceed or backToSafety call leaves warned
        // false.
        override fun showInterstitial(allowReporting: Boolean) { warned = true }
        override fun proceed(report: Boolean) {}
        override fun backToSafety(report: Boolean) {}
    }
    shadowOf(this).webViewClient.onSafeBrowsingHit(this, request(url, true), WebViewClient.SAFE_BROWSING_THREAT_PHISHING, response)
    return warned
}

/**
 * Every request is a plain GET with no headers, gesture or redirect, so the client can act only on
 * the URL and on whether the main frame is loading.
 */
private fun request(url: String?, mainFrame: Boolean): WebResourceRequest {
    return object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
