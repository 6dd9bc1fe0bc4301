package app.listeners

import app.event.ConsumableEvent
import b.p.x
import com.sn.shop.ui.activity.AgreementActivity

class AgreementFinishObserver<T>(val activity: AgreementActivity) : x<ConsumableEvent<out Any>> {
    override fun a(event: ConsumableEvent<out Any>?) {
        // Each event steps back one page; the activity finishes only when no history remains.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        } else {
            activity.finish()
        }
    }
}
