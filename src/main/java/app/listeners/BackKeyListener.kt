/*
 * Handles the back key for the message detail screen's web view. It acts only when the key is
 * released, so each press is handled once.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import com.sn.shop.ui.activity.MessageDetailActivity

class BackKeyListener(val activity: MessageDetailActivity): View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) {
                // 捕获返回键的处理
                if (activity.webView.canGoBack()) {
                    // An exact match on this order page closes the screen even when the web view
                    // still has history, so back never returns to pages behind it.
                    if (activity.url == "https://web.store.example/pages/order/index") {
                        activity.finish()
                    } else {
                        activity.webView.goBack() // 后退
                    }
                } else {
                    activity.finish()
                }
                // Only the release is consumed; the key-down event and every other key fall
                // through to false.
                return true
            }
        }
        return false
    }
}
