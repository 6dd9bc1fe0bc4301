package com.sn.shop.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AccountManager
import app.login.appLogin
import app.login.lastToast
import app.login.serverLogin
import app.wechat.WeChatSpy
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings → third-party accounts: the WeChat row links the logged-in shopper's WeChat. */
@RunWith(RobolectricTestRunner::class)
class ThirdLoginActivityTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /** The WeChat row: icon, name, link state, arrow. */
    private lateinit var wechatRow: ViewGroup
    private val row get() = (wechatRow.getChildAt(2) as TextView).text.toString()

    @Before
    fun notLinked() {
        AccountManager.wechatLinkState.value = false
        WeChatSpy.install()
    }

    /** Opens the screen, taps the WeChat row, and WeChat answers the auth request with [code]. */
    private fun tapTheRowAndAuthorise(code: String) {
        val activity = Robolectric.buildActivity(ThirdLoginActivity::class.java).setup().get()
        wechatRow = activity.findViewById<View>(R.id.weixin).parent as ViewGroup
        assertEquals(app.getString(R.string.me_settings_go_binding), row)
        wechatRow.performClick()
        assertEquals("none", (WeChatSpy.sent.single() as SendAuth.Req).state)
        WeChatSpy.authorise(code)
    }

    @Test
    fun theWeChatRowLinksWeChatAndShowsItLinked() {
        appLogin("13900007001")
        tapTheRowAndAuthorise("wx-bind-7001")
        idleUntil { row == app.getString(R.string.me_settings_has_binding) }
        assertEquals(true, AccountManager.wechatLinkState.value)
    }

    @Test
    fun aWeChatLinkedToSomeoneElseIsNotShownLinked() {
        server.post("uaa/users/my/wechat/bind", """{"code":"wx-bind-7002"}""", serverLogin("13900007002").access_token)
        appLogin("13900007003")
        tapTheRowAndAuthorise("wx-bind-7002")
        idleUntil { lastToast() == "This WeChat account is bound to another user" }
        assertEquals(false, AccountManager.wechatLinkState.value)
        assertEquals(app.getString(R.string.me_settings_go_binding), row)
    }
}
