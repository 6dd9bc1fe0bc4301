/*
 * Hosts a shop web page opened from an incoming link or a push extra, and gives the page a
 * JavaScript bridge named myObj. Through the bridge the page can ask for login, sharing, payment,
 * an update check, a new page and title bar changes. onCreate and onNewIntent both read the target
 * URL from the intent and then rebuild the web view from scratch, and onResume loads currentUrl
 * into it. Bridge calls run off the main thread, so UI work is posted to the main thread. Results
 * go back to the page through nativeCallback.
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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import app.state.UserAgentProvider
import app.core.common.widget.ScrollAwareWebView
import app.wechat.ShareDialogHelper
import app.databinding.AppNavigation
import app.databinding.ViewIds
import app.binding.ActivityJgPushNotificationBinding
import app.login.SettingsViewModel
import app.login.NavigationViewModel
import app.pay.PayHelper
import app.listeners.JGPushBackKeyListener
import app.listeners.BackPressObserver
import app.listeners.CheckVersionTask
import app.listeners.HideExtendRunnable
import app.listeners.JsConfigRunnable
import app.listeners.JsWebChromeClient
import app.listeners.JsWebViewClient
import app.listeners.LoadUrlRunnable
import app.listeners.NativeCallbackObserver
import app.listeners.NoOpClickListener
import app.listeners.ShowExtendRunnable
import app.listeners.UpdateDialogActivity
import app.listeners.UpdateResultObserver
import app.listeners.UserAgentObserver
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

class JGPushNotificationActivity : UpdateDialogActivity() {

    lateinit var actionBarViewModel: NavigationViewModel
    lateinit var updateViewModel: SettingsViewModel
    var mWebView: ScrollAwareWebView? = null
    lateinit var activityJgPushNotificationBinding: ActivityJgPushNotificationBinding

    /**
     * Defaults to "share". configFromJs replaces it when the page sends a non-empty
     * extendButtonKey.
     */
    var extendKey = "share"
    /**
     * Set by the two parameter methods and loaded only in onResume, not in initWebView.
     */
    var currentUrl: String? = null

    companion object {

        /**
         * Carries neither data nor a JPushUrl extra, so currentUrl stays null unless the caller
         * adds one of them.
         */
        fun createIntent(context: Context) : Intent {
            return Intent(context, JGPushNotificationActivity::class.java)

        }
    }

    /**
     * Nothing is added when the view is null.
     */
    fun addWebViewToLayout(wb: WebView?) {
        if (wb != null) {
            val layout = findViewById<FrameLayout>(ViewIds.push_message_web)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layout.addView(wb, layoutParams)
        }
    }

    /**
     * Applies a WebData from the page to the title bar. Each field is applied only when it is
     * non-empty, so the page can change the colour, title, button text or key on its own.
     * Color.parseColor throws on a value such as "red1". The catch logs the error, and the fields
     * after it are skipped.
     */
    fun configFromJs(model: WebData) {
        try {
            if (!StringUtils.isEmpty(model.backgroundColor)) {
                findViewById<ConstraintLayout>(ViewIds.action_title_bar)
                    .setBackgroundColor(Color.parseColor(model.backgroundColor))
            }

            if (!StringUtils.isEmpty(model.tiltleText)) {
                findViewById<TextView>(ViewIds.toolbar_title).text = model.tiltleText
            }

            if (!StringUtils.isEmpty(model.extendButtonText)) {
                // Setting value on LiveData is allowed only on the main thread, which is why
                // bridge requests reach this code through the main-thread scheduler.
                actionBarViewModel.subtitle.value = model.extendButtonText
            }

            if (!StringUtils.isEmpty(model.extendButtonKey)) {
                val key = model.extendButtonKey
                if (key != null) {
                    extendKey = key
                }
            }
        } catch (e: Exception) {
            LogUtils.eTag("JGPushNotificationActivity", e.toString())
        }
    }

    /**
     * Tears down the current view and detaches it. It does nothing when there is no view or the
     * view has no parent. Clearing history and cache and loading about:blank first leaves no page
     * state behind. Nulling mWebView makes the later null checks skip the old view.
     */
    fun destroyWebView() {
        if (mWebView != null) {
            if (mWebView?.parent != null) {
                mWebView?.clearHistory()
                mWebView?.clearCache(true)
                mWebView?.loadUrl("about:blank")
                mWebView?.onPause()
                mWebView?.removeAllViews()
                mWebView?.destroyDrawingCache()
                mWebView?.pauseTimers()
                mWebView?.destroy()
                (mWebView?.parent as ViewGroup).removeView(mWebView)
                mWebView = null
            }
        }
    }

    fun initActionBar() {
        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        actionBarViewModel.navigation.observe(this, BackPressObserver(this))
        findViewById<TextView>(ViewIds.extend_btn)
            .setOnClickListener(NoOpClickListener)
        actionBarViewModel.reloadEvent.observe(this, NativeCallbackObserver(this))
    }

    fun initModel() {
        // create builds a fresh instance that is not kept across configuration changes.
        actionBarViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(NavigationViewModel::class.java)

        activityJgPushNotificationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_jg_push_notification)
        activityJgPushNotificationBinding.apply {
            setProductViewModel(actionBarViewModel)
            lifecycleOwner = this@JGPushNotificationActivity
        }
        // The page's checkVersion runs the same update check as the settings screen.
        updateViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(SettingsViewModel::class.java)
        // Update results from a checkVersion request made by the page arrive here.
        updateViewModel.updateResult.observe(this, UpdateResultObserver(this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // web contents can be inspected in a debuggable build only
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())

        // webView
        destroyWebView()
        // Every call builds a new view, so a new intent replaces the old page and its history
        // instead of reusing them.
        mWebView = ScrollAwareWebView(this)
        // destroyWebView paused the timers of every web view, this new one's too
        mWebView?.resumeTimers()
        if (mWebView != null) {
            mWebView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addWebViewToLayout(mWebView)
        if (mWebView != null) {
            mWebView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }
        // The !! holds because mWebView was assigned just above. The returned settings are kept
        // for the user agent steps below.
        val webSettings = mWebView!!.settings.apply {
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            blockNetworkImage = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            if (mWebView != null) {
                // Page scripts call myObj.funToNative(key, value) or myObj.jsPayMethod(value).
                // Only methods marked @JavascriptInterface can be reached.
                mWebView?.addJavascriptInterface(JsBridge(), "myObj")
            }
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
            domStorageEnabled = true
            setAppCacheMaxSize(8 * 1024 * 1024)
            allowFileAccess = true
            setAppCacheEnabled(true)
            // NEVER_ALLOW blocks http resources inside an https page.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (mWebView != null) {
            mWebView?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (mWebView != null) {
            mWebView?.webChromeClient = JsWebChromeClient(this)
        }
        if (mWebView != null) {
            mWebView?.webViewClient = JsWebViewClient(this)
        }

        // the observer of a web view destroyed above goes with it
        AccountManager.accountData.removeObservers(this)
        // The observer holds these settings, and the user agent is also set once here. It is
        // therefore in place before onResume loads currentUrl.
        AccountManager.accountData.observe(this, UserAgentObserver(webSettings))
        webSettings.userAgentString = UserAgentProvider.buildUserAgent()
        if (mWebView != null) {
            // The key listener gets the activity.
            mWebView?.setOnKeyListener(JGPushBackKeyListener(this))
        }
    }

    /**
     * Passes a string result back by calling the page's global nativeCallback function. Null or
     * empty results are dropped. For example, ab"c becomes javascript:nativeCallback( "ab\"c" ).
     */
    fun nativeCallback(result: String?) {
        if (!StringUtils.isEmpty(result)) {
            if (mWebView != null) {
                // quoted as a JS string literal so the value cannot break out of the call
                mWebView?.loadUrl("javascript:nativeCallback( ${JSONObject.quote(result)} )")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initModel()
        initActionBar()
        // The link is read first and the JPushUrl extra second, so the extra wins when both are
        // present. A link whose url is rejected sets currentUrl to null before the extra is
        // checked.
        parameterFromShortMessage()
        parameterFromJPush()
        initWebView()
    }

    /**
     * setIntent makes the parameter methods read the new intent. When it carries neither source,
     * currentUrl keeps the previous URL and that page is loaded into the rebuilt view.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        parameterFromShortMessage()
        parameterFromJPush()
        initWebView()
    }

    /**
     * Runs on every resume, so returning to the activity reloads currentUrl and drops any in-page
     * navigation. Nothing is loaded while currentUrl is null.
     */
    override fun onResume() {
        super.onResume()
        val url = currentUrl
        if (url != null) {
            if (mWebView != null) {
                mWebView?.loadUrl(url)
            }
        }
    }

    /**
     * Overrides currentUrl only when the extra is present.
     */
    fun parameterFromJPush() {
        val data = intent.getStringExtra("JPushUrl")
        if (data != null) {
            currentUrl = data
        }
    }

    fun parameterFromShortMessage() {
        // A link such as ...?url=<H5_BASE>/item sets currentUrl to that value. A url outside
        // AppNavigation.H5_BASE, or no url parameter at all, sets it to null.
        val data = intent.data
        if (data != null) {
            LogUtils.dTag("JGPushNotificationActivity", "From message uri is: $data")
            // only the shop's own pages open here, since the page gets the login, share and pay bridge
            currentUrl =
                data.getQueryParameter("url")?.takeIf { it.startsWith(AppNavigation.H5_BASE) }
        }
    }

    inner class JsBridge {
        /**
         * A getter that returns the enclosing activity. The runnables below are handed the bridge,
         * not the activity.
         */
        val activity get() = this@JGPushNotificationActivity

        @JavascriptInterface
        fun funToNative(key: String, value: String?) {
            LogUtils.eTag("JGPushNotificationActivity", "funToNative value $value;  key-> $key")
            try {
                var model: WebData? = null
                if (value != null) {
                    model = GsonUtils.fromJson(value, WebData::class.java)
                }

                when (key) {
                    "login" -> {
                        // A null login state counts as logged out, so a LoginEvent is posted
                        // unless the state is exactly true.
                        val isLogin = AccountManager.loginState.value
                        if (isLogin == null || !isLogin) {
                            RxBus.getInstance().post(LoginEvent())
                        }
                    }
                    "customShare" -> model?.run {
                        // The sheet is a dialog, so it is shown on the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            ShareDialogHelper.showShareDialog(
                                this@JGPushNotificationActivity,
                                url, title, content, "",
                                R.drawable.splash_logo
                            )
                        }
                    }
                    "jsPayMethod" -> {
                        // Runs on the calling thread with the raw value rather than the parsed
                        // model.
                        jsPayMethod(value)
                    }
                    "openNewWebView" -> model?.run {
                        url?.run {
                            // Inside url?.run, this is the URL string, which is handed to
                            // LoadUrlRunnable together with the bridge.
                            AndroidSchedulers.mainThread().scheduleDirect(LoadUrlRunnable(this, this@JsBridge))
                        }
                    }
                    "checkVersion" -> AndroidSchedulers.mainThread().scheduleDirect(CheckVersionTask(updateViewModel))
                    "configNavigationBar" -> model?.run {
                        if (model != null) {
                            // Here this is the parsed WebData, handed with the bridge to
                            // JsConfigRunnable.
                            AndroidSchedulers.mainThread().scheduleDirect(JsConfigRunnable(this, this@JsBridge))
                        }
                    }
                    "enableShare" -> // setting menu status
                        AndroidSchedulers.mainThread().scheduleDirect(ShowExtendRunnable(this@JsBridge))
                    "disableShare" -> // setting menu status
                        AndroidSchedulers.mainThread().scheduleDirect(HideExtendRunnable(this@JsBridge))
                    else -> {
                    }
                }
            } catch (e: Exception) {
                LogUtils.eTag("JGPushNotificationActivity", e.toString())
            }
        }

        @JavascriptInterface
        fun jsPayMethod(value: String?) {
            try {
                if (value != null && !StringUtils.isEmpty(value)) {
                    val pay = JSONObject(value)
                    val method = pay.optString("method")
                    val body = pay.optString("data")
                    PayHelper.pay(this@JGPushNotificationActivity, body, method)
                }
            } catch (e: Exception) {
                // json转换失败？
                LogUtils.eTag("JGPushNotificationActivity", e.toString())
                ToastUtils.showLong(R.string.pay_fail)
            }
        }
    }
}
