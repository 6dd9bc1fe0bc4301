/*
 * Checks that BaseApplication.onCreate has completed each start-up step when Robolectric starts
 * the manifest's application. Utils holds the app, the HTTP base URL is StandInServer's and
 * logging is off. The WeChat API is registered, and ErrorLogger is RxJava's global error handler.
 */
package com.sn.shop

import app.base.BaseApplication
import app.databinding.ErrorLogger
import app.wechat.WeChatShareManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun onCreateRunsEveryStartStep() {
        val app = BaseApplication.getInstance()
        assertSame(app, Utils.getApp())
        // Only the configured URL is compared; the server need not be running.
        assertEquals(StandInServer.baseUrl, app!!.httpConfig!!.baseUrl.toString())
        assertFalse(LogUtils.getConfig().isLogSwitch)
        assertNotNull(WeChatShareManager.getInstance().api)
        assertSame(ErrorLogger, RxJavaPlugins.getErrorHandler())
    }
}
