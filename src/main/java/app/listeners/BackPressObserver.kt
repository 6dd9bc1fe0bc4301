/*
 * On each back-press event, steps back in the web view's history when it can; otherwise opens the
 * main screen and finishes the activity.
 */
package app.listeners

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.activity.JGPushNotificationActivity

class BackPressObserver(val activity: JGPushNotificationActivity) : Observer<ConsumableEvent<*>> {
    override fun onChanged(event: ConsumableEvent<*>?) {
        // With no web view, the event is ignored.
        activity.mWebView?.let { webView ->
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                Navigator.openMain(activity)
                activity.finish()
            }
        }
    }
}
