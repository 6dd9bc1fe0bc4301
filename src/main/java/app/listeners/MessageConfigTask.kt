/*
 * A Runnable that, when run, passes page-supplied WebData to the message detail activity's
 * configFromJs, reaching the activity through the bridge it holds.
 */
package app.listeners

import com.sn.library.data.WebData
import com.sn.shop.ui.activity.MessageDetailActivity

class MessageConfigTask(val data: WebData, val host: MessageDetailActivity.JsBridge) : Runnable {
    override fun run() {
        host.activity.configFromJs(data)
    }
}
