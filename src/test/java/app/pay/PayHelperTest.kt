/*
 * Checks how PayHelper dispatches on the pay type. For WECHART_PAY the JSON becomes a WeChat
 * PayReq sent through the SDK and captured by WeChatSpy. For ALI_PAY the payment cannot complete
 * here and ends in the pay-failed toast. The activity is built once per test instance.
 */
package app.pay

import androidx.activity.ComponentActivity
import app.login.lastToast
import app.wechat.WeChatSpy
import com.sn.shop.R
import com.sn.shop.idleUntil
import com.tencent.mm.opensdk.modelpay.PayReq
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayHelperTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun weChatPaySendsThePayRequestAndAlipayStaysUnpaid() {
        // Installed before paying so the request passes through the spy.
        WeChatSpy.install()
        PayHelper.pay(activity, """{"appid":"YOUR_WECHAT_APP_ID","partnerid":"1900000109","prepayid":"wx201410272009395522657a690389285100",
            "package":"Sign=WXPay","noncestr":"5K8264ILTKCH16CQ","timestamp":"1412000000","sign":"C380BEC2BFD727A4B6845133519F3AD6"}""", "WECHART_PAY")
        // single() fails unless exactly one request was sent, and its fields must come straight
        // from the JSON.
        val req = WeChatSpy.sent.single() as PayReq
        assertEquals("wx201410272009395522657a690389285100", req.prepayId)
        assertEquals("Sign=WXPay", req.packageValue)

        // The type strings are matched exactly as written: WECHART_PAY above, ALI_PAY here.
        PayHelper.pay(activity, """{"orderStr":"app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22T1%22%7D"}""", "ALI_PAY")
        // The toast appears only after the looper has run.
        idleUntil { lastToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_fail), lastToast())
    }
}
