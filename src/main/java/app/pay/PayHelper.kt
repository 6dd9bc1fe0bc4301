/*
 * Starts a payment from an order JSON string. The string is parsed, and payType then selects
 * WeChat, which reads seven fields, or Alipay, which reads orderStr. A null order or an unknown
 * type shows a toast; a parse error or a missing WeChat field is caught and sent to the crash
 * reporter.
 */
package app.pay

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.tencent.bugly.crashreport.CrashReport
import app.alipay.AliPayManager
import app.wechat.WeChatShareManager
import org.json.JSONException
import org.json.JSONObject

object PayHelper {

    fun pay(activity: Activity, orderInfo: String?, payType: String?) {
        try {
            if (orderInfo != null) {
                val payInfo = JSONObject(orderInfo)
                // payType is matched by exact string, so null or any other value falls through to
                // the unsupported-type toast.
                when (payType) {
                    "WECHART_PAY" -> payWechat(payInfo)
                    "ALI_PAY" -> payAli(activity, payInfo)
                    else -> ToastUtils.showLong("不支持该支付方式!")
                }
            } else {
                ToastUtils.showLong("支付信息错误!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Throws if any of the seven keys is missing, before the WeChat call is made; the catch block
     * in pay handles it.
     */
    @Throws(JSONException::class)
    fun payWechat(payInfo: JSONObject) {
        WeChatShareManager.getInstance().pay(
                payInfo.getString("appid"),
                payInfo.getString("partnerid"),
                payInfo.getString("prepayid"),
                payInfo.getString("package"),
                payInfo.getString("noncestr"),
                payInfo.getString("timestamp"),
                payInfo.getString("sign"))
    }

    fun payAli(activity: Activity, payInfo: JSONObject) {
        // Errors are caught here, so a missing orderStr is only reported and never reaches pay's
        // handler; no toast is shown.
        try {
            AliPayManager.getInstance().pay(payInfo.getString("orderStr"), activity)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
