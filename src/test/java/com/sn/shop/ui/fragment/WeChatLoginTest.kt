/*
 * Robolectric tests of WeChat login. The first launches MainActivity, opens the login screen and
 * taps its WeChat button, then hands back a code the server already links to 13900005555 and
 * expects that account to be logged in. The second feeds an unknown code to PhoneLoginViewModel,
 * completes a phone and SMS login, and expects the WeChat account to end up linked. Both tests
 * read global state in AccountManager and WeChatCodeHolder, which is reset before each test.
 */
package com.sn.shop.ui.fragment

import android.view.View
import app.account.AccountManager
import app.databinding.AppNavigation
import app.login.PhoneLoginViewModel
import app.login.VerificationCodeViewModel
import app.login.appLogout
import app.login.serverLogin
import app.wechat.WeChatCodeHolder
import app.wechat.WeChatSpy
import com.blankj.utilcode.util.SPUtils
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.sn.shop.ui.activity.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** WeChat login from the login screen; the WeChat app's answer comes through the entry activity. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    /**
     * JUnit makes a new instance for every test method, so this start runs once for each test.
     */
    private val server = StandInServer.start()
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun loggedOut() {
        appLogout()
        // The second test expects this to become true, so it has to start false.
        AccountManager.wechatLinkState.value = false
        // Cleared so that the wait in the second test can only see the openId that comes from its
        // own code.
        WeChatCodeHolder.openId.value = null
        WeChatSpy.install()
    }

    /** A screen left open would take the next test's WeChat code. */
    @After
    fun close() {
        // Only the first test builds main, so without this check the second test would throw
        // UninitializedPropertyAccessException here.
        if (::main.isInitialized) main.close()
    }

    @Test
    fun aKnownWeChatAccountLogsIn() {
        // the host: the shopper 13900005555 has linked WeChat before
        server.post("uaa/users/my/wechat/bind", """{"code":"wx-known-5555"}""", serverLogin("13900005555").access_token)
        // the first-launch dialog keeps the splash, where login is opened from, from moving on
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navigation = main.get().getNavController()!!
        navigation.navigate(AppNavigation.actionLogin())
        idleUntil { main.get().findViewById<View>(R.id.wechat) != null }

        main.get().findViewById<View>(R.id.wechat).performClick()
        // single() fails unless exactly one request reached WeChat, and the cast fails unless that
        // request was an auth request.
        assertEquals("none", (WeChatSpy.sent.single() as SendAuth.Req).state)
        // WeChat is in front while the shopper agrees, then hands the app back
        main.pause().stop()
        WeChatSpy.authorise("wx-known-5555")
        main.restart().resume()
        // The phone assertion below needs the account data, so the wait covers both the return to
        // the splash and that data arriving.
        idleUntil { navigation.currentDestination!!.id == R.id.splashFragment && AccountManager.accountData.value != null }
        assertEquals("13900005555", AccountManager.accountData.value!!.phone_number)
        assertEquals(true, AccountManager.loginState.value)
        assertNull(WeChatCodeHolder.wxCode.value)
    }

    @Test
    fun thePhoneLoginAfterANewWeChatAccountLinksIt() {
        val screen = PhoneLoginViewModel()
        screen.start()
        // a code WeChat has not handed out before: an account the shop does not know
        WeChatSpy.authorise("wx-new-" + System.nanoTime())
        idleUntil { screen.openIdLiveData.value != null }
        screen.stop()

        screen.phone.value = "13900006666"
        screen.onSubmitClick()
        idleUntil { screen.loginResult.value != null }
        val codeScreen = VerificationCodeViewModel()
        codeScreen.phoneNumber.value = screen.loginResult.value!!.getContentIfNotHandled()
        // The last three arguments follow TextWatcher.onTextChanged: start 0, nothing replaced and
        // 6 characters added.
        codeScreen.onCodeTextChanged(StandInServer.smsCode("13900006666"), 0, 0, 6)
        idleUntil { codeScreen.navigateEvent.value != null }
        assertEquals(true, AccountManager.wechatLinkState.value)
        assertNull(WeChatCodeHolder.openId.value)
    }
}
