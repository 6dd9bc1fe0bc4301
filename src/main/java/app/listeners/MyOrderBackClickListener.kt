/*
 * Back button of the order screen. The web view steps back unless it has no history or currentUrl
 * equals homeUrl, in which case the screen closes. A null web view makes the click do nothing.
 */
package app.listeners

import android.view.View
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderBackClickListener(val activity: MyOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.webView != null) {
            if (activity.webView.canGoBack()) {
                if (activity.currentUrl != activity.homeUrl) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }
    }
}
