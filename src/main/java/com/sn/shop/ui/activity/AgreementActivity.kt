/*
 * Shows one of two agreement pages in a web view, picked by the integer extra key_agreement_type.
 * onCreate runs bindViewModels, initActionBar and initWebView in that order, and each step needs
 * the one before it. The binding sets the content view, which creates the frame the web view is
 * added to. initActionBar sets agreementUrl, and initWebView then loads it. The back key steps
 * back through the web view's history before it closes the activity.
 */
package com.sn.shop.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sn.shop.R

import app.core.common.widget.ScrollAwareWebView
import app.databinding.ViewIds
import app.binding.ActivityAgreementBinding
import app.login.FlagViewModel
import app.login.NavigationViewModel
import app.listeners.AgreementChromeClient
import app.listeners.AgreementFinishObserver
import app.listeners.AgreementReloadListener
import app.listeners.AgreementWebViewClient
import app.listeners.UpdateDialogActivity

class AgreementActivity : UpdateDialogActivity() {

    lateinit var activityBinding: ActivityAgreementBinding
    lateinit var agreementViewModel: FlagViewModel
    lateinit var webView: ScrollAwareWebView
    lateinit var actionBarViewModel: NavigationViewModel
    /**
     * Stays null when the type extra is missing or unknown. initActionBar copies it into
     * currentUrl.
     */
    var agreementUrl: String? = null
    var currentUrl: String? = null

    companion object {
        /**
         * Returns an intent without key_agreement_type, so the caller must add the extra. Without
         * it the type reads as -1, and the page gets no title and no URL.
         */
        fun createIntent(context: Context) = Intent(context, AgreementActivity::class.java)
    }

    /**
     * Fills the agreement_web frame with the given view. The frame exists only after
     * bindViewModels has set the content view.
     */
    fun addWebViewToLayout(wb: WebView) {
        val layout = findViewById<FrameLayout>(ViewIds.agreement_web)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.addView(wb, layoutParams)
    }

    fun initActionBar() {
        actionBarViewModel.navigation.observe(this, AgreementFinishObserver(this))

        // The -1 default sends a missing extra to the else branch. Type 1 sets the service
        // agreement title and URL, and type 2 sets the privacy ones. Any other value only logs an
        // error and leaves both unset.
        val type = intent.getIntExtra("key_agreement_type", -1)
        when (type) {
            1 -> {
                actionBarViewModel.setTitle(resources.getString(R.string.me_service_agreement))
                agreementUrl = "https://static.vendor.example/documents/agreements/customProtocol.html"
            }
            2 -> {
                actionBarViewModel.setTitle(resources.getString(R.string.me_privacy_agreement))
                agreementUrl = "https://static.vendor.example/documents/agreements/privacyAgreement.html"
            }
            else -> LogUtils.eTag("AgreementActivity", "获取Intent值有错误.")
        }

        currentUrl = agreementUrl
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        WebView.setWebContentsDebuggingEnabled(true)

        // webView
        webView = ScrollAwareWebView(this)
        // The web view is built in code rather than inflated from the layout, so its layout params
        // are set here before it is attached.
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addWebViewToLayout(webView)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.apply {
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            blockNetworkImage = false
            // LOAD_NO_CACHE fetches the agreement from the network on every load instead of
            // showing a cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
            domStorageEnabled = true
            setAppCacheMaxSize(8 * 1024 * 1024)
            allowFileAccess = true
            setAppCacheEnabled(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webChromeClient = AgreementChromeClient(this)
        webView.webViewClient = AgreementWebViewClient(this)

        // web load url
        webView.loadUrl(agreementUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindViewModels()
        initActionBar()
        initWebView()
    }

    /**
     * Consumes the back key while the web view has history, so each press goes back one page.
     * Otherwise the default handling runs. webView is lateinit, so this relies on onCreate having
     * already run initWebView.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
            && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun bindViewModels() {
        // AndroidViewModelFactory.create builds a new instance each time with the application. It
        // is not stored in a ViewModelStore, so the view model is not kept across configuration
        // changes.
        agreementViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(FlagViewModel::class.java)

        // data bind
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)
        actionBarViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(NavigationViewModel::class.java)
        activityBinding.apply {
            setPageViewModel(agreementViewModel)
            setProductViewModel(actionBarViewModel)
            // Setting the lifecycle owner lets LiveData bound in the layout push updates to the
            // views.
            lifecycleOwner = this@AgreementActivity
        }

        // listener
        findViewById<TextView>(ViewIds.agreement_error_reload)
            .setOnClickListener(AgreementReloadListener(this))
    }
}
