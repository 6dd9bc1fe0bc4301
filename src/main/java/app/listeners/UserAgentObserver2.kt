package app.listeners

import android.webkit.WebSettings
import androidx.lifecycle.Observer
import app.state.UserAgentProvider
import com.sn.library.account.AccountData

/**
 * Rebuilds the user agent on every account change, including a null value.
 */
class UserAgentObserver2(val settings: WebSettings) : Observer<AccountData?> {
    override fun onChanged(it: AccountData?) {
        settings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
