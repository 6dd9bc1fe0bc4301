/*
 * Shows one message's web page in a WebView built in code. A JavaScript bridge lets the page ask
 * the app to check for updates, start login, pay, open another URL, restyle the action bar or
 * share. initModel runs first because it reads the URL and creates the update view model, which
 * initWebView and the bridge both need. Bridge methods are called on a WebView background thread,
 * so view work is posted to the main thread. Every bridge call catches and logs its own exceptions
 * instead of letting them escape.
 */
package com.sn.shop.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import app.account.AccountManager
import com.sn.library.data.WebData
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import app.wechat.ShareDialogHelper
import app.state.UserAgentProvider
import app.core.common.widget.ScrollAwareWebView
import com.sn.shop.R
import app.databinding.ViewIds
import app.pay.PayHelper
import app.listeners.BackKeyListener
import app.listeners.CheckVersionTask
import app.listeners.DetailChromeClient
import app.listeners.DetailWebViewClient
import app.listeners.FinishOnClickListener
import app.listeners.MessageConfigTask
import app.listeners.MessageLoadUrlTask
import app.listeners.NoOpRunnable
import app.listeners.UpdateDialogActivity
import app.listeners.UpdateResultObserver
import app.listeners.UserAgentObserver
import app.login.SettingsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class MessageDetailActivity : UpdateDialogActivity() { // 消息详情

    lateinit var webView: ScrollAwareWebView
    /**
     * Null when the intent lacks the extra; in that case initWebView loads nothing.
     */
    var url: String? = null
    private lateinit var updateViewModel: SettingsViewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        initModel()
        initActionBar()
        initWebView()
    }

    fun initModel() {
        // Same key that MessageActivity uses when it starts this screen.
        url = this.intent.getStringExtra("message_detail_url")
        // The page's checkVersion runs the same update check as the settings screen.
        updateViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(SettingsViewModel::class.java)
        updateViewModel.updateResult.observe(this, UpdateResultObserver(this))
        val leftIcon = this.findViewById<ImageView>(ViewIds.message_actionBar_left_arrow)
        leftIcon.setOnClickListener(FinishOnClickListener(this))
    }

    fun initActionBar() {}

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // web contents can be inspected in a debuggable build only
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        // Built in code and added to the frame layout rather than declared in the layout file.
        webView = ScrollAwareWebView(this)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addWebViewToLayout(webView)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.blockNetworkImage = false
        // Every load goes to the network and ignores the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Exposes JsBridge to page scripts as window.myObj. Only its @JavascriptInterface methods
        // can be called from the page.
        webView.addJavascriptInterface(JsBridge(), "myObj")
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setSupportMultipleWindows(true)
        webSettings.domStorageEnabled = true
        // 设置AppCache最大缓存值
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024.toLong())

        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.setAppCacheEnabled(true)
        // An HTTPS page may not load plain HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Transparent, so the container's background shows while the page loads.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webChromeClient = DetailChromeClient(this)
        webView.webViewClient = DetailWebViewClient(this)
        // UserAgentObserver holds these settings and runs on each accountData change. The next
        // line sets the initial user agent before the first load.
        AccountManager.accountData.observe(this, UserAgentObserver(webSettings))
        webSettings.userAgentString = UserAgentProvider.buildUserAgent()
        // The URL is loaded only after all settings, clients and the bridge are in place, so the
        // first request uses them.
        url?.let {
            webView.loadUrl(it)
        }
        webView.setOnKeyListener(BackKeyListener(this))
    }

    fun addWebViewToLayout(webView: WebView) {
        val frameLayout = findViewById<FrameLayout>(ViewIds.message_detail_web)
        // The params passed here replace the ones set on the view before this call.
        frameLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    /**
     * Each field is applied only when non-empty, color first and then title. Color.parseColor
     * accepts forms such as "#FF5722" or "#80FF5722". An unparsable string throws, the exception
     * is logged, and the title in that same call is not applied.
     */
    fun configFromJs(model: WebData) {
        try {
            val backgroundColor = model.backgroundColor
            val title = model.tiltleText
            val extendButtonText = model.extendButtonText;
            val extendButtonKey = model.extendButtonKey
            if (!StringUtils.isEmpty(backgroundColor)) {
                val navigation = this.findViewById<RelativeLayout>(ViewIds.actionBar)
                navigation.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            if (!StringUtils.isEmpty(title)) {
                val titleTextView = this.findViewById<TextView>(ViewIds.action_bar_center_title)
                titleTextView.text = title;
            }
            StringUtils.isEmpty(extendButtonText)
            StringUtils.isEmpty(extendButtonKey)

        } catch (exception: Exception) {
            LogUtils.eTag("JGPushNotificationActivity", exception.toString())
        }
    }

    inner class JsBridge {
        /**
         * Lets helpers that receive the bridge, such as MessageLoadUrlTask and MessageConfigTask,
         * reach the outer activity.
         */
        val activity get() = this@MessageDetailActivity

        @JavascriptInterface
        fun funToNative(key: String, value: String?) {
            LogUtils.eTag("JGPushNotificationActivity", "funToNative value " + value + ";  key-> " + key)
            try {
                var webData: WebData? = null
                value?.run {
                    webData = GsonUtils.fromJson(value, WebData::class.java)
                }
                when (key) {
                    "checkVersion" -> {
                        AndroidSchedulers.mainThread().scheduleDirect(CheckVersionTask(updateViewModel))
                    }
                    "enableShare" -> {
                        AndroidSchedulers.mainThread().scheduleDirect(NoOpRunnable)
                    }
                    "disableShare" -> {
                        AndroidSchedulers.mainThread().scheduleDirect(NoOpRunnable)
                    }
                    "login" -> {
                        // A null loginState counts as logged out. LoginEvent is posted only when
                        // the value is not true.
                        if (AccountManager.loginState.value ?: false) {

                        } else {
                            RxBus.getInstance().post(LoginEvent())
                        }
                    }
                    "jsPayMethod" -> {
                        // Receives the raw value string, not the parsed WebData, and runs on this
                        // bridge thread rather than being posted.
                        jsPayMethod(value)
                    }
                    "openNewWebView" -> {
                        webData?.run {
                            if (url != null) {
                                AndroidSchedulers.mainThread().scheduleDirect(MessageLoadUrlTask(url!!, this@JsBridge))
                            }
                        }
                    }
                    "configNavigationBar" -> {
                        webData?.run {
                            // Here this is the parsed WebData, passed along with the bridge.
                            AndroidSchedulers.mainThread().scheduleDirect(MessageConfigTask(this, this@JsBridge))
                        }

                    }
                    "customShare" -> {
                        webData?.run {
                            AndroidSchedulers.mainThread().scheduleDirect {
                                ShareDialogHelper.showShareDialog(this@MessageDetailActivity, url, title, content, "", R.drawable.splash_logo)
                            }
                        }
                    }

                }
            } catch (exception: Exception) {
                LogUtils.eTag("JGPushNotificationActivity", exception.toString())
            }
        }


        @JavascriptInterface
        fun jsPayMethod(value: String?) {
            try {
                if (value != null && !StringUtils.isEmpty(value)) {
                    val jsonObject = JSONObject(value)
                    val payType = jsonObject.optString("method")
                    val rawData = jsonObject.optString("data")
                    PayHelper.pay(this@MessageDetailActivity, rawData, payType)
                }
            } catch (exception: Exception) {
                LogUtils.eTag("JGPushNotificationActivity", exception.toString())
                ToastUtils.showLong(R.string.pay_fail)
            }
        }

    }

}
