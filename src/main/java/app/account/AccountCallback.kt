/*
 * Receives the current account, or null when no account is loaded.
 */
package app.account

import com.sn.library.account.AccountData

interface AccountCallback {

    fun onAccountReady(account: AccountData?)
}
