package app.listeners

import android.webkit.WebSettings

import androidx.lifecycle.Observer
import com.sn.library.account.AccountData
import app.state.UserAgentProvider

class UserAgentUpdater(private val settings: WebSettings) : Observer<AccountData?> {
    override fun onChanged(data: AccountData?) {
        settings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
