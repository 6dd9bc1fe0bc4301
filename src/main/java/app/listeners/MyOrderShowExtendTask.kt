/*
 * A Runnable that shows the order screen's extend_btn again. It undoes MyOrderHideExtendTask, and
 * whichever of the two runs last sets the final state.
 */
package app.listeners

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderShowExtendTask(val host: MyOrderActivity.MyOrderJsBridge) : Runnable {
    override fun run() {
        val extendButton = host.activity.findViewById<TextView>(ViewIds.extend_btn)
        extendButton.visibility = View.VISIBLE
    }
}
