package app.login

import app.account.AccountManager
import app.wechat.WeChatCodeHolder
import app.wechat.WeChatSpy
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WeChat login from the login screen's view models; the WeChat app's answer comes through the entry activity. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    private val server = StandInServer.start()

    @Before
    fun loggedOut() {
        AccountManager.accountData.value = null
        AccountManager.loginState.value = false
        AccountManager.wechatLinkState.value = false
        WeChatCodeHolder.openId.value = null
        WeChatSpy.install()
    }

    @Test
    fun aKnownWeChatAccountLogsIn() {
        // the host: the shopper 13900005555 has linked WeChat before
        server.post("uaa/users/my/wechat/bind", """{"code":"wx-known-5555"}""", serverLogin("13900005555").access_token)

        val screen = LoginViewModel2()
        screen.start()
        screen.onIconClick()
        assertEquals("none", (WeChatSpy.sent.single() as SendAuth.Req).state)
        WeChatSpy.authorise("wx-known-5555")
        idleUntil { screen.navigateResult.value != null && AccountManager.accountData.value != null }
        screen.stop()
        assertEquals("13900005555", AccountManager.accountData.value!!.phone_number)
        assertEquals(true, AccountManager.loginState.value)
        assertNull(WeChatCodeHolder.wxCode.value)
    }

    @Test
    fun thePhoneLoginAfterANewWeChatAccountLinksIt() {
        val screen = LoginViewModel2()
        screen.start()
        WeChatSpy.authorise("wx-new-6666")
        idleUntil { screen.openIdLiveData.value != null }
        screen.stop()

        screen.phone.value = "13900006666"
        screen.onSubmitClick()
        idleUntil { screen.loginResult.value != null }
        val codeScreen = LoginViewModel()
        codeScreen.phoneNumber.value = screen.loginResult.value!!.getContentIfNotHandled()
        codeScreen.onCodeTextChanged(StandInServer.smsCode("13900006666"), 0, 0, 6)
        idleUntil { codeScreen.navigateEvent.value != null }
        assertEquals(true, AccountManager.wechatLinkState.value)
        assertNull(WeChatCodeHolder.openId.value)
    }
}
