/*
 * Applies the user-info response requested by checkWechatLink to the shared WeChat state.
 */
package app.account

import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.UserInfo
import com.sn.shop.R

class WeChatLinkObserver : ApiObserver<UserInfo>() {
    override fun doSuccess(s: UserInfo?) {
        // A null body leaves link state and name untouched.
        if (s != null) {
            if (s.weChatLinked) {
                AccountManager.wechatLinkState.value = true
                // Only a linked account replaces the placeholder name with the server's full name.
                AccountManager.displayName.value = s.fullName
            } else {
                AccountManager.wechatLinkState.value = false
                AccountManager.resetUserState()
            }
        }
    }

    override fun doError(e: Throwable) {
        // A failed request is treated as unlinked and also shows a toast.
        AccountManager.wechatLinkState.value = false
        AccountManager.resetUserState()
        ToastUtils.showLong(R.string.check_wechat_link_fail)
    }
}
