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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.account.AccountUtil
import com.sn.library.data.WebData
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import app.wechat.ShareDialogHelper
import com.sn.library.useragent.UserAgentProvider
import com.sn.library.webview.ScrollAwareWebView
import com.sn.shop.R
import app.databinding.ViewIds
import app.pay.PayHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class MessageDetailActivity : UpdateDialogActivity() { // 消息详情

    private lateinit var mWebView: ScrollAwareWebView
    private var url: String? = null

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        initModel()
        initActionBar()
        initWebView()
    }

    fun initModel() {
        url = this.intent.getStringExtra("message_detail_url")
        val leftIcon = this.findViewById<ImageView>(ViewIds.message_actionBar_left_arrow)
        leftIcon.setOnClickListener(FinishOnClickListener(this))
    }

    fun initActionBar() {}

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        WebView.setWebContentsDebuggingEnabled(true)
        mWebView = ScrollAwareWebView(this)
        mWebView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addWebViewToLayout(mWebView)
        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = mWebView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.blockNetworkImage = false
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.addJavascriptInterface(JsBridge(), "myObj")
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setSupportMultipleWindows(true)
        webSettings.domStorageEnabled = true
        // 设置AppCache最大缓存值
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024.toLong())

        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.setAppCacheEnabled(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mWebView.setBackgroundColor(0)
        mWebView.webChromeClient = DetailChromeClient(this)
        mWebView.webViewClient = DetailWebViewClient(this)
        AccountUtil.accountData.observe(this, UserAgentObserver(webSettings))
        webSettings.userAgentString = UserAgentProvider.buildUserAgent()
        url?.let {
            mWebView.loadUrl(it)
        }
        mWebView.setOnKeyListener(BackKeyListener(this))
    }

    fun addWebViewToLayout(webView: WebView) {
        val frameLayout = findViewById<FrameLayout>(ViewIds.message_detail_web)
        frameLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    fun configFromJs(model: WebData) {
        try {
            val backgroundColor = model.backgroundColor
            val title = model.tiltleText
            val extendButtonText = model.extendButtonText;
            val extendButtonKey = model.extendButtonKey
            if (!StringUtils.isEmpty(backgroundColor)) {
                val navigation = this.findViewById<ConstraintLayout>(ViewIds.action_title_bar)
                navigation.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            if (!StringUtils.isEmpty(title)) {
                val titleTextView = this.findViewById<TextView>(ViewIds.toolbar_title)
                titleTextView.text = title;
            }
            StringUtils.isEmpty(extendButtonText)
            StringUtils.isEmpty(extendButtonKey)

        } catch (exception: Exception) {
            LogUtils.eTag("JGPushNotificationActivity", exception.toString())
        }
    }

    inner class JsBridge {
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
                        AndroidSchedulers.mainThread().scheduleDirect(CheckVersionTask)
                    }
                    "enableShare" -> {
                        AndroidSchedulers.mainThread().scheduleDirect(EnableShareTask)
                    }
                    "disableShare" -> {
                        AndroidSchedulers.mainThread().scheduleDirect(DisableShareTask)
                    }
                    "login" -> {
                        if (AccountUtil.isLogin.value ?: false) {

                        } else {
                            RxBus.getInstance().post(LoginEvent())
                        }
                    }
                    "jsPayMethod" -> {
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
                            AndroidSchedulers.mainThread().scheduleDirect(MessageConfigTask(this, this@JsBridge))
                        }

                    }
                    "customShare" -> {
                        webData?.run {
                            ShareDialogHelper.showShareDialog(this@MessageDetailActivity, url, title, content, "", R.drawable.splash_logo)
                        }
                    }

                }
            } catch (exception: Exception) {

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
