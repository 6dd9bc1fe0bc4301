/*
 * Opens the agreement named by a MeViewModel notice event, using the MeFragment's context as read
 * at delivery time.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import app.nav.Navigator
import com.sn.shop.ui.fragment.MeFragment

class MeAgreementObserver(
    private val fragment: MeFragment
): Observer<app.event.ConsumableEvent<Int>> {
    override fun onChanged(it: ConsumableEvent<Int>) {
        // The event content is passed unchecked as the agreement type.
        Navigator.openAgreement(fragment.context, it.content)
    }
}
