/*
 * Builds the WebView user agent: the system default, an app marker, a TOKEN_ part holding the
 * current access token, then VERSION_ and the app's version name.
 */
package app.state

import android.webkit.WebSettings
import app.account.AccountManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils

object UserAgentProvider {
    fun buildUserAgent(): String {
        val agent = StringBuilder(WebSettings.getDefaultUserAgent(Utils.getApp()))
        agent.append(" SN_APP_ANDROID")
        agent.append(" TOKEN_")
        // With no token, " TOKEN_" is still appended and is followed directly by " VERSION_".
        if (!StringUtils.isEmpty(AccountManager.accountData.value?.access_token)) {
            agent.append(AccountManager.accountData.value?.access_token)
        }
        agent.append(" VERSION_")
        agent.append(AppUtils.getAppVersionName())
        return agent.toString()
    }
}
