/*
 * Handles the back key for the order web view. It steps back in the web view's history, but
 * finishes the activity when there is no history or the current page is the home page.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View

import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderBackKeyListener(private val activity: MyOrderActivity) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) {
                if (activity.webView.canGoBack()) {
                    if (activity.currentUrl != activity.homeUrl) {
                        activity.webView.goBack()
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
                // Only the key-up is consumed; a key-down, like any other key, falls through to
                // return false.
                return true
            }
        }
        return false
    }

}
