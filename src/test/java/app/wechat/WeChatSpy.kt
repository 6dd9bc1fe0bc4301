/*
 * Stands between the app and the WeChat SDK in tests. install swaps WeChatShareManager's IWXAPI
 * for a dynamic proxy that records each sendReq argument in sent and then forwards every call.
 * authorise plays WeChat's side by sending an auth response that Android routes to
 * WXEntryActivity. Tests call install before the action under test and read sent afterwards.
 */
package app.wechat

import android.os.Bundle
import com.sn.shop.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Records the requests the app hands the WeChat SDK. The WeChat app is absent here, so the SDK's
 * sendReq answers false; what can be checked is the request the app built and sent.
 */
object WeChatSpy {
    /**
     * Kept in an object for the whole test JVM, so install clears it first.
     */
    val sent = mutableListOf<BaseReq>()

    /** Wraps the IWXAPI the app registered at start; every call still reaches the SDK. */
    fun install() {
        sent.clear()
        val manager = WeChatShareManager.getInstance()
        // The API object in place before the swap, which the proxy forwards every call to.
        val sdk = manager.api
        manager.api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as BaseReq
            // args is null for methods without parameters, so an empty array is passed instead;
            // the SDK's return value, such as sendReq's false, comes back unchanged.
            method.invoke(sdk, *(args ?: emptyArray()))
        } as IWXAPI
    }

    /**
     * The WeChat app's part: the user accepts the auth request, and WeChat starts the app's entry
     * activity with its answer, built and sent through the SDK's own classes as WeChat does.
     */
    fun authorise(code: String) {
        val app = RuntimeEnvironment.getApplication()
        val answer = Bundle()
        // toBundle writes the response under the SDK's own keys, the form the entry activity's
        // handler reads.
        SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "none" }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            bundle = answer
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        })
        // The activity start made by send is recorded by Robolectric rather than carried out, and
        // is read back here.
        val intent = shadowOf(app).nextStartedActivity
        // Fails at once if the answer was routed anywhere but the entry activity.
        check(intent.component?.className == WXEntryActivity::class.java.name) { "WeChat's answer went to ${intent.component}" }
        // setup() creates and resumes the entry activity with WeChat's intent.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }
}
