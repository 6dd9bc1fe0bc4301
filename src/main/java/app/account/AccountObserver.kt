/*
 * Applies the result of reading the stored account. A found record becomes the current account,
 * marks login when it has a token, stores the authorization value and registers the phone number
 * for push. Every outcome, errors included, ends with checkWechatLink so WeChat state follows the
 * account.
 */
package app.account

import app.push.JPushManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sn.library.account.AccountData
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

class AccountObserver : MaybeObserver<AccountData> {
    override fun onSubscribe(d: Disposable) {
        LogUtils.eTag(TAG, "onSubscribe")
    }

    override fun onSuccess(t: AccountData) {
        LogUtils.eTag(TAG, "onSuccess: data is $t")
        AccountManager.accountData.value = t
        if (!StringUtils.isEmpty(t.access_token)) {
            AccountManager.loginState.value = true
        }
        val sp = SPUtils.getInstance("SP_AUTHORIZATION_FILENAME")
        // The stored value is token_type followed directly by access_token.
        sp.put("SP_AUTHORIZATION", t.token_type + t.access_token)
        JPushManager.getInstance().registerId(t.phone_number ?: "")
        AccountManager.checkWechatLink()
    }

    /**
     * Maybe completes without a value when no row matches, which is handled as logged out:
     * account, login flag and stored authorization are all cleared.
     */
    override fun onComplete() {
        LogUtils.eTag(TAG, "onComplete")
        AccountManager.accountData.value = null
        AccountManager.loginState.value = false
        SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").clear()
        AccountManager.checkWechatLink()
    }

    override fun onError(e: Throwable) {
        LogUtils.eTag(TAG, "onError")
        AccountManager.checkWechatLink()
    }

    companion object {
        private const val TAG = "AccountUtil"
    }
}
