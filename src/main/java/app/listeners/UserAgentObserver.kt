/*
 * Rebuilds the web view's user agent from UserAgentProvider whenever the observed account data
 * changes, including a change to null. The new data itself is never read here.
 */
package app.listeners

import android.webkit.WebSettings
import app.state.UserAgentProvider
import androidx.lifecycle.Observer
import com.sn.library.account.AccountData

class UserAgentObserver(val settings: WebSettings) : Observer<AccountData?> {
    override fun onChanged(data: AccountData?) {
        settings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
