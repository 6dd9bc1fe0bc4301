/*
 * Holds app-wide account state in LiveData and moves it between the local database, the server and
 * observers. saveAccount and loadAccount run database work off the main thread and hand results to
 * AccountSaveObserver and AccountObserver, which set accountData and loginState on the main
 * thread. checkWechatLink relies on isLoggedIn, so it only asks the server once accountData holds
 * an account with a token; WeChatLinkObserver then updates wechatLinkState and displayName.
 * LiveData values are set directly here, so checkWechatLink and resetUserState must be called on
 * the main thread.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network.ApiClient
import app.rx.SchedulerTransformers
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.account.AccountData
import com.sn.library.db.SNDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AccountManager {
    /**
     * Set true when a loaded or saved account carries an access token, and false when loading
     * finds no stored account; errors leave it unchanged.
     */
    var loginState = MutableLiveData(false)

    /**
     * Null until loadAccount or saveAccount succeeds; isLoggedIn and checkWechatLink read the
     * token from it.
     */
    val accountData = MutableLiveData<AccountData?>(null)

    /**
     * 业务失败后需要手动设置定为“我”，只是一个临时的占位名，接口返回数据后会设置为用户名
     */
    val displayName = MutableLiveData("我")

    val wechatLinkState = MutableLiveData(false)

    fun saveAccount(account: AccountData) {
        // when save account, the id of account must be 9527
        account.id = 9527
        // Every step is null-safe, so if the database or its dao is null the save is skipped and
        // no observer runs.
        SNDatabase.getDatabase(Utils.getApp())
            ?.dao
            ?.saveAccount(account)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(AccountSaveObserver(account))
    }

    fun loadAccount() {
        // Reads back the row under the same fixed id that saveAccount forces; an empty result
        // reaches AccountObserver.onComplete and clears login state.
        SNDatabase.getDatabase(Utils.getApp())
            ?.dao
            ?.loadAccount(9527)
            ?.compose(SchedulerTransformers.getIoMainMaybeTransformer())
            ?.subscribe(AccountObserver())
    }

    /**
     * 检查是否已绑定微信
     */
    fun checkWechatLink() {
        // Without a token no request is made, and the WeChat state and name go back to the logged-out ones.
        if (isLoggedIn) {
            // The response reaches WeChatLinkObserver on the main thread, which sets the link flag
            // and display name.
            ApiClient.Companion.getInstance().getService(ApiService::class.java).getUserInfo()
                .compose(SchedulerTransformers.getIoMainObservableTransformer())
                .subscribe(WeChatLinkObserver())
        } else {
            resetUserState()
        }
    }

    fun clearAccount(runnable: Runnable?) {
        // As in saveAccount, nothing happens if the database is null; AccountClearObserver is
        // handed the runnable.
        SNDatabase.getDatabase(Utils.getApp())
            ?.dao
            ?.clear()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(AccountClearObserver(runnable))
    }

    fun observeAccount(callback: AccountCallback?) {
        // observeForever has no lifecycle owner, so the callback fires on every accountData change
        // until the observer is removed; each call adds another observer.
        accountData.observeForever(AccountLiveDataObserver(callback))
    }

    /**
     * False when there is no account or its access_token is null or empty.
     */
    val isLoggedIn: Boolean
        get() = !StringUtils.isEmpty(accountData.value?.access_token)

    /**
     * 手机号隐藏
     */
    fun maskPhoneNumber(phoneNumber: String?): String {
        // Three digits kept, four masked, four kept: 13812345678 becomes 138****5678; text without
        // eleven consecutive digits is returned unchanged, and null gives an empty string.
        val pattern = "(\\d{3})\\d{4}(\\d{4})"
        val regex = phoneNumber?.replace(pattern.toRegex(), "$1****$2")
        return regex ?: ""
    }

    /**
     * Returns to the logged-out defaults: not linked, and the same placeholder name displayName
     * starts with.
     */
    fun resetUserState() {
        wechatLinkState.value = false
        displayName.value = "我"
    }
}
