/*
 * Gates the settings page on AccountManager.loginState, read when the event arrives; the event's
 * content is ignored.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.MeFragment

class MeSettingsGateObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        // Throws if isLogin holds null. Only logged-in users reach settings; others go to login.
        if (AccountManager.loginState.value!!) {
            Navigator.openSettings(fragment.context)
        } else {
            fragment.navigateToLoginOrRegister()
        }
    }
}
