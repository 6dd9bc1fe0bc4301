/*
 * Ends the WeChat bind chain. User info that arrives updates the shared display name, and any
 * error resets user state and logs the message.
 */
package app.login

import app.account.AccountManager
import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.UserInfo

class WeChatBindObserver : ApiObserver<UserInfo>() {

    override fun doSuccess(info: UserInfo?) {
        // A null body changes nothing. The link state was already posted by WeChatBindMapper after
        // a successful bind.
        if (info != null) {
            AccountManager.displayName.postValue(info.fullName)
        }
    }

    override fun doError(e: Throwable) {
        AccountManager.resetUserState()
        LogUtils.eTag(TAG, "bindWXToServier doError...", e.message)
    }

    companion object {
        private const val TAG = "ThirdLoginViewModel"
    }
}
