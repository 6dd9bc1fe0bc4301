/*
 * Handles the token reply of a WeChat login. A reply with a token marks the user logged in, saves
 * the account and signals navigation. Code 5000 means the WeChat account needs a phone, so the
 * screen switches to phone entry and keeps the returned openId for the phone login. All updates
 * use postValue.
 */
package app.login

import app.account.AccountManager
import app.event.ConsumableEvent
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.account.AccountData
import com.sn.library.api.ApiObserver
import com.sn.library.api.ApiResult
import com.sn.shop.R

class WeChatLoginObserver(private val viewModel: PhoneLoginViewModel, private val openId: String) : ApiObserver<AccountData>() {

    override fun doSuccess(data: AccountData?) {
        data?.apply {
            // Login state is posted before the account is saved; an empty token only shows a toast
            // and emits nothing.
            if (!StringUtils.isEmpty(access_token)) {
                // With postValue, observers see loginState true only after this callback returns,
                // by which time saveAccount has already run.
                AccountManager.loginState.postValue(true)
                AccountManager.saveAccount(this)
                viewModel.navigateResult.postValue(ConsumableEvent(Unit))
            } else {
                ToastUtils.showLong(R.string.accessToken_empty_hint)
            }
        }
    }

    override fun doBusinessError(result: ApiResult<AccountData>) {
        super.doBusinessError(result)
        // For code 5000 the base handling runs first, then the WeChat button hides, a hint is shown and the
        // response's openId, when present, is posted for later use. Other codes get only the base
        // handling.
        if ("5000" == result.code) {
            viewModel.topHint.postValue(Utils.getApp().getString(R.string.login_hint_after_wechat_auth))
            viewModel.weChatButtonVisible.postValue(false)
            result.data?.openId?.let {
                viewModel.openIdLiveData.postValue(it)
            }
            ToastUtils.showLong(Utils.getApp().getString(R.string.need_phone_number_to_regist))
        }
    }

    override fun doError(e: Throwable) {
        ToastUtils.showLong(e.message)
    }
}
