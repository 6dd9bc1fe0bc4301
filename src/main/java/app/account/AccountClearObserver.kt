/*
 * Resets the signed-in account when an RxJava Completable finishes. onComplete marks the user
 * logged out, empties the authorization preferences file, drops the account data, runs the
 * optional callback and then clears the WeChat code. An error only shows its message as a long
 * toast and leaves all of that state as it was.
 */
package app.account

import app.wechat.WeChatCodeHolder
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class AccountClearObserver(private val completionCallback: Runnable?) : CompletableObserver {
    /**
     * The disposable is not kept, so this observer cannot cancel the work it watches.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Runs only after the database clear finishes, so the callback sees state already reset.
     */
    override fun onComplete() {
        AccountManager.loginState.value = false
        SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").clear()
        AccountManager.accountData.value = null
        completionCallback?.run()
        // Cleared after the callback, which still sees the previous code.
        WeChatCodeHolder.wxCode.value = null
    }

    override fun onError(e: Throwable) {
        ToastUtils.showLong(e.message)
    }
}
