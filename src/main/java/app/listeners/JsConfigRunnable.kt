/*
 * Applies the given WebData to the bridge's activity through configFromJs when run.
 */
package app.listeners

import com.sn.library.data.WebData
import com.sn.shop.ui.activity.JGPushNotificationActivity.JsBridge

class JsConfigRunnable(val data: WebData, val bridge: JsBridge) : Runnable {
    override fun run() {
        bridge.activity.configFromJs(data)
    }
}
