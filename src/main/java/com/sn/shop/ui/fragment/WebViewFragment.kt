/*
 * Shows a web page inside a fragment and bridges it to native code. onCreateView inflates the
 * bound layout and copies the navigation arguments into currentUrl, isAd and title.
 * onActivityCreated then builds the WebView, configures it, registers a JsBridge under the name
 * "myObj" and loads currentUrl. Page scripts call funToNative with a key and optional JSON, and
 * the bridge moves navigation and UI work to the main thread, passing itself to the runnables it
 * schedules. nativeCallback sends a key back to the page, and onDestroyView tears the WebView
 * down.
 */
package com.sn.shop.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import app.account.AccountManager
import com.sn.library.data.WebData
import app.wechat.ShareDialogHelper
import app.state.AppState
import app.state.SwitchState
import app.state.UserAgentProvider
import com.sn.shop.R
import app.binding.FragmentWebviewBinding
import app.pay.PayHelper
import app.login.LoadingViewModel
import app.shop.navigation.CheckVersionRunnable
import app.shop.navigation.ConfigFromJsRunnable
import app.shop.navigation.ExtendClickListener
import app.shop.navigation.HideExtendButtonRunnable
import app.shop.navigation.LoadUrlRunnable
import app.shop.navigation.NavigationDirections
import app.shop.navigation.ShowExtendButtonRunnable
import app.listeners.UserAgentObserver
import app.shop.navigation.WebViewBackClickListener
import app.shop.navigation.WebViewChromeClient
import app.shop.navigation.WebViewFragmentArgs
import app.shop.navigation.WebViewFragmentClient
import app.shop.navigation.WebViewKeyListener
import app.shop.navigation.WebViewReloadClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class WebViewFragment : Fragment() {

    /// native端会从js调用这个接口
    inner class JsBridge {
        /**
         * Gives scheduled runnables, which receive the bridge rather than the fragment, a way to
         * reach the enclosing fragment.
         */
        val owner get() = this@WebViewFragment

        /// 加了这个注解才能在js中调用这个方法
        @JavascriptInterface
        fun jsPayMethod(arg: String?) {
            try {
                // A null or empty argument is ignored silently, with no toast.
                if (arg == null || StringUtils.isEmpty(arg)) return
                // Malformed JSON throws here and ends in the catch below, which shows the
                // pay-failure toast.
                val json = JSONObject(arg)
                // optString returns an empty string for a missing key, so
                // {"method":"x","data":"y"} leads to PayHelper.pay(act, "y", "x") and a JSON
                // object without "data" passes an empty string.
                val method = json.optString("method")
                val data = json.optString("data")
                // 发起支付
                val act = activity
                // With no attached activity there is nothing to start payment from, so the user
                // only sees the failure toast.
                if (act != null) {
                    PayHelper.pay(act, data, method)
                } else {
                    ToastUtils.showLong(R.string.pay_fail)
                }
            } catch (e: Exception) {
                LogUtils.eTag("WebViewFragment", e.toString())
                ToastUtils.showLong(R.string.pay_fail)
            }
        }

        /// 加了这个注解才能在js中调用这个方法
        @JavascriptInterface
        fun fun1FromAndroid(msg: String?) {
            // Only logs the message from the page; it takes no other action.
            LogUtils.eTag("WebViewFragment", msg)
        }

        /// 通用的接口
        /// native端会从js调用这个接口
        @JavascriptInterface
        fun funToNative(
            key: String,
            data: String?
        ) {
            try {
                // A null data string gives a null model, which the share, configNavigationBar and
                // openNewWebView branches treat as nothing to do; data that Gson cannot parse
                // throws and is only logged below.
                val model = if (data == null) null else GsonUtils.fromJson(data, WebData::class.java)
                // Keys that match no branch are ignored. Bridge methods run on a WebView thread
                // rather than the main thread, so navigation and view work is posted through
                // AndroidSchedulers.mainThread().
                when (key) {
                    "login" -> AndroidSchedulers.mainThread().scheduleDirect { // 检查登录状态
                        // An unset login state counts as logged out, so a null value clears the
                        // account and opens the login screen; a logged-in user sees nothing
                        // happen.
                        val loginState = AccountManager.loginState.value ?: false
                        if (!loginState) {
                            AccountManager.clearAccount(null)
                            val directions = NavigationDirections.toLogin()
                            NavHostFragment.findNavController(this@WebViewFragment).navigate(directions)
                        }
                    }
                    "customShare" -> AndroidSchedulers.mainThread().scheduleDirect {
                        // 这个弹出分享
                        val ctx = context
                        // Both a context and parsed data are needed; without either the share
                        // dialog is skipped.
                        if (ctx != null && model != null) {
                            ShareDialogHelper.showShareDialog(
                                    ctx,
                                    model.url,
                                    model.title,
                                    model.content,
                                    "",
                                    R.drawable.splash_logo
                            )
                        }
                    }
                    "jsPayMethod" -> jsPayMethod(data)
                    "disableShare" -> AndroidSchedulers.mainThread().scheduleDirect(HideExtendButtonRunnable(this))
                    "enableShare" -> AndroidSchedulers.mainThread().scheduleDirect(ShowExtendButtonRunnable(this))
                    "checkVersion" -> { // 检查版本
                        AndroidSchedulers.mainThread().scheduleDirect(CheckVersionRunnable(this))
                    }
                    "configNavigationBar" -> { // 配置标题栏
                        if (model != null)
                            AndroidSchedulers.mainThread().scheduleDirect(ConfigFromJsRunnable(model, this))
                    }
                    "openNewWebView" -> {
                        // Inside run, this is the URL string and this@JsBridge is the bridge, so
                        // LoadUrlRunnable gets the URL and the bridge; a missing model or url
                        // schedules nothing.
                        model?.url?.run { AndroidSchedulers.mainThread().scheduleDirect(LoadUrlRunnable(this, this@JsBridge)) }
                    }
                }
            } catch (e: Exception) {
                LogUtils.eTag("WebViewFragment", e.toString())
            }
        }
    }

    /**
     * Set from the navigation arguments; when true, goBack goes to the home screen instead of
     * popping the back stack.
     */
    var isAd: Boolean = false
    // 延伸按钮的key
    var extendKey = "share"
    /**
     * Page title from the arguments; it is pushed into AppState.title only when it is not empty.
     */
    var title = ""
    var currentUrl: String? = null

    companion object {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Clearing the fullscreen and no-limits window flags keeps the page laid out below the
        // status bar.
        requireActivity().window
                .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requireActivity().window
                .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // 创建viewmodel
        viewModel =
                ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
                        .create(LoadingViewModel::class.java)
        // 绑定布局
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_webview,
                container,
                false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Reads the arguments bundle through the Navigation safe-args delegate; the fields are set
        // here, before initWebView reads them in onActivityCreated.
        val args: WebViewFragmentArgs by navArgs()
        currentUrl = args.detailUrl
        isAd = args.isAd
        title = args.title
        return binding.root
    }

    lateinit var binding: FragmentWebviewBinding

    lateinit var viewModel: LoadingViewModel

    fun goBack() {
        // An ad page navigates to the home destination; every other page simply navigates up.
        if (isAd) {
            // 跳回首页
            NavHostFragment.findNavController(this).navigate(
                    NavigationDirections.toHome()
            )
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so requireView and the argument fields are ready; initWebView
        // also wires the back and reload buttons.
        initWebView()
        initToolbar()
    }

    fun initToolbar() {
        requireView().findViewById<View>(R.id.extend_btn).setOnClickListener(ExtendClickListener(this))
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebView() {
        // The WebView is created in code with the fragment's context and fills the container, so
        // the layout holds no WebView of its own.
        SwitchState.enabled.value = false
        if (!StringUtils.isEmpty(title)) {
            AppState.title.value = title
        }
        webView = WebView(context)
        // 将webivew，添加到布局中
        addWebViewToLayout(webView)

        // web contents can be inspected in a debuggable build only
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        val settings = webView.settings
        // 自适应屏幕的加载
        settings.loadWithOverviewMode = true
        //支持缩放，默认为true
        settings.setSupportZoom(false)
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.builtInZoomControls = false
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        settings.blockNetworkImage = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // 容许访问文件
        settings.allowFileAccess = true
        // JavaScript可用
        settings.javaScriptEnabled = true
        // 容许js请求打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        // 添加js代码与webview进行交互
        webView.addJavascriptInterface(
                JsBridge(), "myObj"
        )

        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.setSupportMultipleWindows(true)
        settings.setDomStorageEnabled(true)
        // 最大缓存容量
        settings.setAppCacheMaxSize((8 * 1024 * 1024).toLong())
        if (activity != null) {
            // 添加缓存根路径
            settings.setAppCachePath(
                    requireActivity()
                            .applicationContext
                            .cacheDir
                            .absolutePath
            )
        }
        // 容许访问文件
        settings.allowFileAccess = true
        // 开启缓存机制
        settings.setAppCacheEnabled(true)
        // 不允许混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 透明背景
        webView.setBackgroundColor(Color.TRANSPARENT)
        // 添加webview事件
        webView.webChromeClient =
                WebViewChromeClient(this)
        // Both clients receive the fragment so their callbacks can reach it.
        webView.webViewClient =
                WebViewFragmentClient(this)
        webView.setOnKeyListener(WebViewKeyListener(this))
        //titleback
        requireView().findViewById<View>(R.id.back)
                .setOnClickListener(
                        WebViewBackClickListener(this)
                )
        // 给webview注册一个点击重试的事件
        requireView().findViewById<TextView>(R.id.error_reload)
                .setOnClickListener(
                        WebViewReloadClickListener(this)
                )

        // 观察账号数据，更新ua
        AccountManager.accountData
            .observe(
                viewLifecycleOwner,
                UserAgentObserver(
                    settings
                )
            )

        // Sets the user agent at once, without waiting for an account update from the observer.
        settings.userAgentString = UserAgentProvider.buildUserAgent()

        // Loading happens last so that the settings, clients and bridge above apply to the first
        // page.
        webView.loadUrl(currentUrl)
        LogUtils.eTag("WebViewFragment", "currentUrl: $currentUrl")
    }

    override fun onDestroyView() {

        // Blanks the page and clears history before the view is detached and destroyed; destroy
        // comes after removeView so the WebView is no longer attached to the layout when it is
        // destroyed.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()

        val parent = webView.parent as ViewGroup
        parent.removeView(webView)
        webView.destroy()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Script execution is turned off while the fragment is stopped and turned back on in
        // onResume.
        val settings = webView.settings
        //webview停止js响应
        settings.javaScriptEnabled = false
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        val settings = webView.settings
        //webview恢复js响应
        settings.javaScriptEnabled = true
    }

    fun addWebViewToLayout(view: WebView) {
        requireView().findViewById<FrameLayout>(R.id.webview_container).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    lateinit var webView: WebView

    /**
     * Each field is applied only when it is not empty. An invalid backgroundColor makes
     * Color.parseColor throw, which skips every later field and is only logged; "#FF0000", for
     * example, turns the toolbar red.
     */
    fun configFromJs(model: WebData) {
        try {
            if (!StringUtils.isEmpty(model.backgroundColor)) {
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .setBackgroundColor(Color.parseColor(model.backgroundColor))
            }
            if (!StringUtils.isEmpty(model.tiltleText)) {
                AppState.title.value = model.tiltleText
            }
            if (!StringUtils.isEmpty(model.extendButtonText)) {
                requireView().findViewById<TextView>(R.id.extend_btn)
                    .run {
                        text = model.extendButtonText
                    }
            }
            if (!StringUtils.isEmpty(model.extendButtonKey)) {
                // Replaces the default "share" key.
                extendKey = model.extendButtonKey ?: throw NullPointerException()
            }
        } catch (e: Exception) {
            LogUtils.eTag("WebViewFragment", e.toString())
        }
    }

    fun nativeCallback(key: String) {
        // An empty key sends nothing. JSONObject.quote wraps the key in double quotes and escapes
        // it, so key share runs javascript:nativeCallback( "share" ) and a quote inside the key
        // cannot end the string.
        if (!StringUtils.isEmpty(key)) {
            // 转义参数，避免注入js
            webView.loadUrl("javascript:nativeCallback( ${JSONObject.quote(key)} )")
        }
    }
}
