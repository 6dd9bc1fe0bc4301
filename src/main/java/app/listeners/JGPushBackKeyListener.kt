/*
 * Handles the back key of the push notification page. It steps back through the web view's
 * history, and once no earlier page is left it opens the main screen and finishes this activity.
 * Keys other than back are not consumed, so the view handles them as usual.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import app.nav.Navigator
import com.sn.shop.ui.activity.JGPushNotificationActivity

// back key
class JGPushBackKeyListener(val activity: JGPushNotificationActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on key release, so one press navigates once; the matching down event returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            activity.mWebView?.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    Navigator.openMain(activity)
                    activity.finish()
                }
            }
            // A back release is consumed even when there is no web view.
            return true
        }
        return false
    }
}
