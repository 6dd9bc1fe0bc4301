/*
 * Has no screen of its own: every start or new intent hands the intent to the WeChat API, which
 * calls back onReq or onResp, and then the activity finishes.
 */
package com.sn.shop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WeChatCodeHolder
import app.wechat.WeChatShareManager
import com.sn.library.event.WXCode
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's callback activity: the WeChat app starts it with its reply to a request of this app.
 * The code of an accepted auth request goes to WeChatCodeHolder, where the login or bind screen
 * takes it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatShareManager.getInstance().api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        WeChatShareManager.getInstance().api.handleIntent(intent, this)
        finish()
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Share results, cancelled or denied logins and every other response are dropped; only a
        // successful auth code is published.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeChatCodeHolder.wxCode.value = WXCode(resp.code)
        }
    }
}
