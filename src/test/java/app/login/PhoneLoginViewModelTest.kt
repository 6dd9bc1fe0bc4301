/*
 * Checks PhoneLoginViewModel's two login paths against StandInServer. Submitting a phone sends an
 * SMS code and passes the phone on as an event. A WeChat code for an unknown user yields an openId
 * and a prompt for a phone, with no navigation. Each test gets a fresh view model, created with
 * the test instance.
 */
package app.login

import app.wechat.WeChatCodeHolder
import com.sn.library.event.WXCode
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhoneLoginViewModelTest {
    private val viewModel = PhoneLoginViewModel()

    @Before
    fun server() {
        StandInServer.start()
    }

    @Test
    fun nextSendsTheCodeAndHandsThePhoneToTheCodeScreen() {
        viewModel.phone.value = "13900002222"
        viewModel.onSubmitClick()
        // The SMS request's reply arrives on the main looper.
        idleUntil { viewModel.loginResult.value != null }
        assertEquals("13900002222", viewModel.loginResult.value!!.getContentIfNotHandled())
        // smsCode reads the code from the server's log, which shows the send request reached it.
        assertTrue(StandInServer.smsCode("13900002222").isNotEmpty())
    }

    @Test
    fun aNewWeChatUserIsAskedForAPhone() {
        // The WeChat code is set between start() and stop(), the span in which the view model
        // reacts to it.
        viewModel.start()
        WeChatCodeHolder.wxCode.value = WXCode("new-wechat-code")
        // Right after the code is set the button is still visible; it is hidden only once the
        // server has answered.
        assertEquals(true, viewModel.weChatButtonVisible.value)
        idleUntil { viewModel.openIdLiveData.value != null }
        viewModel.stop()
        // The server gives a new WeChat user an openId starting with wx; with no navigation
        // result, the screen stays to ask for a phone.
        assertTrue(viewModel.openIdLiveData.value!!.startsWith("wx"))
        assertEquals(false, viewModel.weChatButtonVisible.value)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_hint_after_wechat_auth), viewModel.topHint.value)
        assertNull(viewModel.navigateResult.value)
    }
}
