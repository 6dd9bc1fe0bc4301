/*
 * Treats each event from the observed LiveData as a back action: the web view steps back one page
 * if it has history, or else the agreement screen finishes. The event's content is never read.
 */
package app.listeners

import app.event.ConsumableEvent
import androidx.lifecycle.Observer
import com.sn.shop.ui.activity.AgreementActivity

class AgreementFinishObserver(val activity: AgreementActivity) : Observer<ConsumableEvent<out Any>> {
    override fun onChanged(event: ConsumableEvent<out Any>?) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        } else {
            activity.finish()
        }
    }
}
