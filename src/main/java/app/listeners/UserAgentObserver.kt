package app.listeners

import android.webkit.WebSettings
import app.common.UserAgentProvider
import b.p.x
import com.sn.library.account.AccountData

class UserAgentObserver<T>(val settings: WebSettings) : x<AccountData> {
    /**
     * The AccountData value is ignored; each emission rebuilds the user agent.
     */
    override fun a(data: AccountData?) {
        settings.userAgentString = UserAgentProvider.buildUserAgent()
    }
}
