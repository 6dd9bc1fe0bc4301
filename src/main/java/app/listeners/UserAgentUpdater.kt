package app.listeners

import android.webkit.WebSettings

import b.p.x
import com.sn.library.account.AccountData
import app.util.UserAgentProvider

class UserAgentUpdater(private val settings: WebSettings) : x<AccountData> {
    override fun a(data: AccountData?) {
        settings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
