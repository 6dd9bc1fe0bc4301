/*
 * Application subclass that builds the HTTP setup and starts third-party services when the process
 * starts. createHttpConfig gives the base class a base URL, the logging and header interceptors,
 * and an error handler. onCreate first initializes the utility library, because later steps call
 * its helpers. It then turns off its logging and gives WebView a separate data directory in each
 * secondary process. After that it starts push, WeChat sharing and crash reporting, and last it
 * installs a global RxJava error handler.
 */
package com.sn.shop

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.HeaderInterceptor
import com.sn.library.data.LoggerInterceptor
import com.sn.library.data.SNErrorHandler
import com.tencent.bugly.crashreport.CrashReport
import app.base.BaseApplication
import app.databinding.ErrorLogger
import app.net.HttpConfig
import app.push.JPushManager
import app.wechat.WeChatShareManager
import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 *
 * Describe: 管理服务初始化
 */
class App : BaseApplication() {
    override fun createHttpConfig(): HttpConfig {
        val interceptors = mutableListOf<Interceptor>().apply {
            add(LoggerInterceptor(false))
            add(HeaderInterceptor())
        }
        val builder = HttpConfig.Builder()
        // HttpUrl.get throws on a malformed URL; the trailing slash keeps relative paths resolving
        // under the root. The setting "shop.api.baseUrl" points the app at another server.
        builder.setBaseUrl(HttpUrl.get(System.getProperty("shop.api.baseUrl", "https://api.shop.example/")))
        builder.setInterceptors(interceptors)
        builder.setErrorHandler(SNErrorHandler())
        return builder.build()
    }

    fun initBugly() {
        val userStrategy = CrashReport.UserStrategy(applicationContext)
        userStrategy.appVersion = AppUtils.getAppVersionName()
        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            true,
            userStrategy
        )
    }

    fun initJPush() {
        //推送服务初始化
        JPushManager.getInstance().initJPush(applicationContext as Application, true)
    }

    fun disableLogging() {
        // Turns off LogUtils output for the whole process, so the startup steps that follow log
        // nothing through it.
        LogUtils.getConfig().setLogSwitch(false)
    }

    fun setWebViewDataSuffix() {
        // setDataDirectorySuffix exists only from API 28. From that version a WebView data
        // directory cannot be shared between processes, so every process other than the main one,
        // matched by the name com.sn.shop, gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getCurrentProcessName()
            if ("com.sn.shop" != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun initWeChat() {
        //微信服务初始化
        WeChatShareManager.getInstance().register(this)
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        disableLogging()
        setWebViewDataSuffix()
        initJPush()
        initWeChat()
        initBugly()
        // RxJava sends errors that no subscriber can receive to this handler instead of its
        // default path, which can crash the app.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorLogger)
    }
}
