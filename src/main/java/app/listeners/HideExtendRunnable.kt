/*
 * Turns off the loading flag of the bridge activity's action bar view model, ending its loading
 * display.
 */
package app.listeners

import com.sn.shop.ui.activity.JGPushNotificationActivity.JsBridge

class HideExtendRunnable(val bridge: JsBridge) : Runnable {
    override fun run() {
        // Sets a LiveData value, so this must run on the main thread.
        bridge.activity.actionBarViewModel.loading.value = false
    }
}
