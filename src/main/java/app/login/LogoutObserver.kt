/*
 * Handles the logout response. Success passes afterLogout to AccountManager.clearAccount, while an
 * error only shows a toast and leaves the account as it is.
 */
package app.login

import app.account.AccountManager
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiObserver

class LogoutObserver(private val afterLogout: Runnable) : ApiObserver<Any>() {

    override fun doError(e: Throwable) {
        ToastUtils.showShort("退出登录发生错误，请重试!")
    }

    override fun doSuccess(result: Any?) {
        AccountManager.clearAccount(afterLogout)
    }
}
