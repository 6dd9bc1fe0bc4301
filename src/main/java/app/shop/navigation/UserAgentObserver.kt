package app.shop.navigation

import android.webkit.WebSettings
import androidx.lifecycle.Observer
import app.state.UserAgentProvider
import com.sn.library.account.AccountData

@Suppress("unused")
class UserAgentObserver(private val webSettings: WebSettings): Observer<AccountData?> {
    override fun onChanged(t: AccountData?) {
        // The account value is ignored; the whole user agent is rebuilt on every change.
        webSettings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
