/*
 * Runnable that passes a WebData object to the JsBridge owner's configFromJs when it runs.
 */
package app.shop.navigation

import com.sn.library.data.WebData
import com.sn.shop.ui.fragment.WebViewFragment

class ConfigFromJsRunnable(private val data: WebData, private val host: WebViewFragment.JsBridge) :
    Runnable {
    override fun run() {
        host.owner.configFromJs(data)
    }
}
