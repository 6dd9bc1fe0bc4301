/*
 * Loads homeUrl on each click as a new page, so the page before it stays in the web view history.
 */
package app.listeners

import android.view.View
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderHomeClickListener(val activity: MyOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.webView.loadUrl(activity.homeUrl)
    }
}
