/*
 * Applies a just-saved account once the database write completes: it becomes the current account,
 * login is marked when it has a token, the authorization value is stored and the phone number is
 * registered for push. It does not call checkWechatLink itself; observers added through
 * observeAccount do so on the accountData change.
 */
package app.account

import app.push.JPushManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sn.library.account.AccountData
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class AccountSaveObserver(private val account: AccountData) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        LogUtils.eTag(TAG, "onSubscribe")
    }

    override fun onComplete() {
        LogUtils.eTag(TAG, "onSuccess: data is $account")
        AccountManager.accountData.value = account
        if (!StringUtils.isEmpty(account.access_token)) {
            AccountManager.loginState.value = true
        }
        val sp = SPUtils.getInstance("SP_AUTHORIZATION_FILENAME")
        sp.put("SP_AUTHORIZATION", account.token_type + account.access_token)
        JPushManager.getInstance().registerId(account.phone_number ?: "")
    }

    /**
     * On a failed write, account and login state stay as they were.
     */
    override fun onError(e: Throwable) {
        LogUtils.eTag(TAG, "onError")
    }

    companion object {
        private const val TAG = "AccountUtil"
    }
}
