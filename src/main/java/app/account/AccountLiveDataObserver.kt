/*
 * Forwards accountData changes to an AccountCallback, first re-checking the WeChat link, then
 * passing on the manager's current account.
 */
package app.account

import androidx.lifecycle.Observer
import com.sn.library.account.AccountData

class AccountLiveDataObserver(private val callback: AccountCallback?) : Observer<AccountData?> {
    override fun onChanged(accountData: AccountData?) {
        AccountManager.checkWechatLink()
        callback?.onAccountReady(AccountManager.accountData.value)
    }
}
