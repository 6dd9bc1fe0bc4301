/*
 * A Runnable that, when run, passes page-supplied WebData to the order activity's configFromJs,
 * reaching the activity through the bridge it holds.
 */
package app.listeners

import com.sn.library.data.WebData
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderConfigTask(val data: WebData, val host: MyOrderActivity.MyOrderJsBridge) : Runnable {
    override fun run() {
        host.activity.configFromJs(data)
    }
}
