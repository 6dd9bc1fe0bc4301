/*
 * Hosts the order web page in a WebView that is built in code and lets that page drive the native
 * screen. JavaScript calls arrive on the bridge object as a key plus an optional JSON value. Each
 * call is either handled on the spot or scheduled as a task on the main thread. Those tasks reach
 * back into the activity to restyle the toolbar, show or hide the extend button, load a new URL,
 * share, log in or pay. Results go back to the page through nativeCallback, which runs a
 * JavaScript function. onCreate must run initModel first, because it sets the content view that
 * every later findViewById depends on.
 */
package com.sn.shop.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.WebData
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import com.sn.shop.R
import app.account.AccountManager
import app.wechat.ShareDialogHelper
import app.state.UserAgentProvider
import app.databinding.ViewIds
import app.binding.ActivityMyOrderBinding
import app.pay.PayHelper
import app.listeners.CheckVersionTask
import app.listeners.MyOrderBackClickListener
import app.listeners.MyOrderBackKeyListener
import app.listeners.MyOrderChromeClient
import app.listeners.MyOrderConfigTask
import app.listeners.MyOrderExtendClickListener
import app.listeners.MyOrderHideExtendTask
import app.listeners.MyOrderHomeClickListener
import app.listeners.MyOrderLoadUrlTask
import app.listeners.MyOrderShowExtendTask
import app.listeners.MyOrderWebViewClient
import app.listeners.UpdateDialogActivity
import app.listeners.UpdateResultObserver
import app.listeners.UserAgentObserver
import app.login.SettingsViewModel
import app.login.ToggleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class MyOrderActivity : UpdateDialogActivity() {

    /**
     * Bound into the layout and read from outside the class, so it stays public.
     */
    lateinit var myOrderViewModel: ToggleViewModel
    private lateinit var activityMyOrderBinding: ActivityMyOrderBinding
    private lateinit var updateViewModel: SettingsViewModel
    lateinit var webView: WebView
    val homeUrl = "https://web.store.example/pages/order/index"
    /**
     * Starts at homeUrl and is only logged after the first load.
     */
    var currentUrl: String? = homeUrl
    /**
     * Defaults to "share" and is replaced by configFromJs whenever the page sends a non-empty
     * extendButtonKey.
     */
    var extendKey = "share"

    /**
     * Registered as "myObj", so every page in the WebView can call these methods as
     * myObj.funToNative(key, value).
     */
    inner class MyOrderJsBridge {
        val activity get() = this@MyOrderActivity

        @JavascriptInterface
        fun fun1FromAndroid(name: String?) {
            LogUtils.eTag("MyOrderActivity", name)
        }

        @JavascriptInterface
        fun funToNative(key: String, value: String?) {
            LogUtils.eTag("MyOrderActivity", "funToNative value $value;  key-> $key")
            try {
                // A null value leaves data null, and the keys that need it are skipped; unknown
                // keys fall through the when and nothing happens.
                val data = value?.let { GsonUtils.fromJson(it, WebData::class.java) }
                when (key) {
                    "configNavigationBar" -> data?.let {
                        // A malformed JSON value throws inside fromJson, lands in the catch below,
                        // and is only logged.
                        AndroidSchedulers.mainThread().scheduleDirect(MyOrderConfigTask(it, this))
                    }
                    "enableShare" -> AndroidSchedulers.mainThread().scheduleDirect(MyOrderShowExtendTask(this))
                    "disableShare" -> AndroidSchedulers.mainThread().scheduleDirect(MyOrderHideExtendTask(this))
                    "checkVersion" -> AndroidSchedulers.mainThread().scheduleDirect(CheckVersionTask(updateViewModel))
                    "openNewWebView" -> data?.url?.let {
                        // Only runs when the parsed data carries a url; a payload without one is
                        // dropped silently.
                        AndroidSchedulers.mainThread().scheduleDirect(MyOrderLoadUrlTask(it, this))
                    }
                    "customShare" -> data?.let {
                        AndroidSchedulers.mainThread().scheduleDirect {
                            ShareDialogHelper.showShareDialog(this@MyOrderActivity, it.url, it.title,it.content, "", R.drawable.splash_logo
                            )
                        }
                    }
                    "login"->{
                        // A null login state counts as logged out, so LoginEvent is posted unless
                        // the state is exactly true.
                        val isLogined = AccountManager.loginState.value ?: false
                        if(!isLogined){
                            RxBus.getInstance().post(LoginEvent())
                        }
                    }
                    "jsPayMethod" ->jsPayMethod(value)
                }
            } catch (e: Exception) {
                LogUtils.eTag("MyOrderActivity", e.toString())
            }

        }


        @JavascriptInterface
        fun jsPayMethod(arg: String?) {
            try {
                if (arg == null || StringUtils.isEmpty(arg)) {
                    return
                }
                val jsonObject = JSONObject(arg)
                // optString returns an empty string for a missing field, so a payload without
                // "method" still reaches PayHelper.
                val payMethod = jsonObject.optString("method")
                val orderInfo = jsonObject.optString("data")
                PayHelper.pay(this@MyOrderActivity, orderInfo,payMethod)
            } catch (e: Exception) {
                LogUtils.eTag("MyOrderActivity", e.toString())
                ToastUtils.showLong(R.string.pay_fail)
            }
        }

    }



    private fun initModel() {
        // Calling the factory's create directly gives a fresh instance each time, not one kept in
        // the activity's ViewModelStore.
        myOrderViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(ToggleViewModel::class.java)
        // The page's checkVersion runs the same update check as the settings screen.
        updateViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(SettingsViewModel::class.java)
        // The page's checkVersion key triggers the check, and this observer shows its result.
        updateViewModel.updateResult.observe(this, UpdateResultObserver(this))

        // Sets the content view, so it must come before initWebView and initToolbar look up views
        // by id.
        activityMyOrderBinding = DataBindingUtil
            .setContentView(this, R.layout.activity_my_order)

        activityMyOrderBinding.apply {
            setViewModel(myOrderViewModel)
            lifecycleOwner = this@MyOrderActivity
        }
        // The reload control on the error view uses the same listener type as a home action.
        findViewById<TextView>(ViewIds.order_error_reload).setOnClickListener(
            MyOrderHomeClickListener(activity = this)
        )
    }

    private fun initToolbar() {
        findViewById<ImageView>(ViewIds.back).setOnClickListener(
            MyOrderBackClickListener(activity = this)
        )
        findViewById<TextView>(ViewIds.extend_btn).setOnClickListener(
            MyOrderExtendClickListener(activity = this)
        )


    }

    private fun addWebViewToLayout(webView: WebView) {
        findViewById<FrameLayout>(ViewIds.my_order_web)
            .addView(webView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            )
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        // Built in code instead of inflated, then attached to the my_order_web frame at full size.
        val webView = WebView(this)
        // Stored before loading, because nativeCallback and the listeners below use this property.
        this.webView = webView
        addWebViewToLayout(webView)

        // web contents can be inspected in a debuggable build only
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        val webSettings: WebSettings = webView.settings
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.blockNetworkImage = false

        // Pages are always fetched from the network rather than the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // 启用Javascript
        webSettings.allowFileAccess = false
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webView.addJavascriptInterface(MyOrderJsBridge(), "myObj") // 注入JS

        webSettings.loadsImagesAutomatically = true

        // 设置编码
        webSettings.defaultTextEncodingName = "utf-8"

        // 支持多窗口
        webSettings.setSupportMultipleWindows(true)

        // 设置DomStorage;
        webSettings.domStorageEnabled = true

        // 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MiB.
        webSettings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())
        // 设置应用程序缓存文件路径
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        // 设置不允许访问文件数据
        webSettings.allowFileAccess = false
        // 设置缓存模式,开启缓存机制
        webSettings.setAppCacheEnabled(true)
        // Lets a secure page load some insecure subresources, following WebView's compatibility
        // rules.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A transparent background lets the layout behind the WebView show until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT)

        webView.webChromeClient = MyOrderChromeClient(this)
        webView.webViewClient = MyOrderWebViewClient(this)
        webView.setOnKeyListener(MyOrderBackKeyListener(activity = this))

        // The observer holds these settings and is fed each account change; the user agent is set
        // once right away so the first load already carries it.
        AccountManager.accountData.observe(this, UserAgentObserver(webSettings))
        webSettings.userAgentString = UserAgentProvider.buildUserAgent()

        // Always opens homeUrl, whatever currentUrl holds.
        webView.loadUrl(homeUrl)
        LogUtils.eTag("MyOrderActivity", "currentUrl: $currentUrl")
    }

    /**
     * Each field is applied only when non-empty, in order. An invalid backgroundColor such as
     * "#zz" makes parseColor throw, so the text and key updates after it are skipped and the error
     * is only logged.
     */
    fun configFromJs(model: WebData) {
        try{
            if (!StringUtils.isEmpty(model.backgroundColor)) {
                findViewById<Toolbar>(ViewIds.toolbar).setBackgroundColor(Color.parseColor(model.backgroundColor))
            }
            if (!StringUtils.isEmpty(model.extendButtonText)) {
                findViewById<TextView>(ViewIds.extend_btn).text = model.extendButtonText
            }
            if (!StringUtils.isEmpty(model.extendButtonKey)) {
                // A false isEmpty means the value is non-null, which is what the !! relies on.
                extendKey = model.extendButtonKey!!
            }
        }catch (e:Exception){
            LogUtils.eTag("MyOrderActivity", e.toString())
        }

    }

    /**
     * Null or empty keys send nothing.
     */
    fun nativeCallback(key: String?) {
        if (!StringUtils.isEmpty(key)) {
            // escape the value so it stays inside the JS string literal
            val escapedKey = key!!.replace("\\", "\\\\").replace("\"", "\\\"")
            webView.loadUrl("javascript:nativeCallback( \"$escapedKey\" )")
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MyOrderActivity::class.java)
    }


    /**
     * ViewModels and the content view come first, then the WebView, then the toolbar listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel()
        initWebView()
        initToolbar()

    }
}
