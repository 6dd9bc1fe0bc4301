/*
 * Links a WeChat account to the logged-in user. checkWeChatBinding starts a WeChat login only for
 * a logged-in user who is not yet linked. Codes posted to WeChatCodeHolder.wxCode reach
 * wxCodeObserver while observeWeChat is active. bindWeChatCode sends the bind request and, after a
 * successful bind, fetches user info for WeChatBindObserver.
 */
package app.login

import androidx.lifecycle.ViewModel
import app.account.AccountManager
import app.api.ApiService
import app.api.RequestParams
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.wechat.WeChatCodeHolder
import app.wechat.WeChatShareManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sn.shop.R

class WeChatBindViewModel : ViewModel() {

    val wxCodeObserver = WeChatBindCodeObserver(this)

    fun bindWeChatCode(authCode: String?) {
        if (authCode.isNullOrEmpty()) {
            return
        }
        val bindWeChat = ApiClient.getInstance()
            .getService(ApiService::class.java)
            .bindWechat(RequestParams.smsCodeParams(authCode))
        val userInfo = ApiClient.getInstance()
            .getService(ApiService::class.java)
            .getUserInfo()
        // userInfo is subscribed only when WeChatBindMapper switches to it after a successful
        // bind. A failed bind goes straight to the observer.
        bindWeChat
            .flatMap(WeChatBindMapper(userInfo))
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(WeChatBindObserver())
    }

    fun checkWeChatBinding() {
        // A null login state is not false, so it falls through to the link check and may start a
        // WeChat login.
        if (AccountManager.loginState.value == false) {
            ToastUtils.showShort(Utils.getApp().resources.getText(R.string.binding_wx_not_login))
        } else if (AccountManager.wechatLinkState.value == true) {
            ToastUtils.showShort(Utils.getApp().resources.getText(R.string.binding_wx_has_bind))
        } else {
            WeChatShareManager.getInstance().login()
        }
    }

    fun observeWeChat() {
        // observeForever ignores lifecycle, so removeWeChatObserver must be called to stop
        // delivery and to release this view model.
        WeChatCodeHolder.wxCode.observeForever(wxCodeObserver)
    }

    fun removeWeChatObserver() {
        WeChatCodeHolder.wxCode.removeObserver(wxCodeObserver)
    }
}
