/*
 * Opens the messages screen through Navigator on every event, passing the fragment's current
 * context and ignoring the event itself.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.MeFragment

class MeOpenPageObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        Navigator.openMessages(fragment.context)
    }
}
