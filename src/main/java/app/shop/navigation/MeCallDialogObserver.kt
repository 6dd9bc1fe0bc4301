/*
 * Turns each dial event from MeViewModel.setTitle into the MeFragment's call dialog, passing the
 * number as the dialog's text.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.shop.ui.fragment.MeFragment

class MeCallDialogObserver(
    private val fragment: MeFragment
) : Observer<app.event.ConsumableEvent<String>> {
    override fun onChanged(it: ConsumableEvent<String>) {
        // Events with null content show no dialog; otherwise the content becomes the dialog's
        // text.
        it.content?.let {
            fragment.showCallDialog(it)
        }
    }
}
