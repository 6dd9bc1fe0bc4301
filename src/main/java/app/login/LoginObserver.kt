/*
 * Finishes a verification-code login once user info arrives. First it updates the shared
 * AccountManager state from that info. Then, if the token step left accountData on the view model,
 * it marks the user logged in, saves the account, clears any pending WeChat open id and posts a
 * navigation event. Any error shows a toast, resets the user state and clears the account.
 */
package app.login

import app.account.AccountManager
import app.event.ConsumableEvent
import app.wechat.WeChatCodeHolder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.UserInfo
import com.sn.shop.R

class LoginObserver(private val viewModel: VerificationCodeViewModel) : ApiObserver<UserInfo>() {

    override fun doSuccess(info: UserInfo?) {
        LogUtils.eTag("##", info?.toString())
        if (info != null) {
            // Info without a WeChat link resets user state, which is the same result as null info.
            if (info.weChatLinked) {
                AccountManager.wechatLinkState.postValue(true)
                AccountManager.displayName.postValue(info.fullName)
            } else {
                AccountManager.resetUserState()
            }
        } else {
            AccountManager.resetUserState()
        }
        // Login counts as done only when accountData was set, which LoginAccountConsumer does.
        // Without it, no login state is posted and no navigation happens.
        val accountData = viewModel.accountData
        if (accountData != null) {
            AccountManager.loginState.postValue(true)
            AccountManager.saveAccount(accountData)
            // A WeChat account waiting for a phone is linked now.
            WeChatCodeHolder.openId.value = null
            viewModel.navigateEvent.postValue(ConsumableEvent<Any>(Unit))
        }
    }

    override fun doError(e: Throwable) {
        LogUtils.eTag("error", e.toString())
        ToastUtils.showLong(R.string.login_fail)
        AccountManager.resetUserState()
        AccountManager.clearAccount(null)
    }
}
