/*
 * Dismisses the float dialog's window on every emitted event without consuming the event's
 * content.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.shop.ui.fragment.FloatDialogFragment

@Suppress("unused")
class FloatDialogDismissObserver(private val floatDialog: FloatDialogFragment) : Observer<ConsumableEvent<*>> {
    override fun onChanged(data: ConsumableEvent<*>) {
        // When the fragment has no dialog, the call is skipped.
        floatDialog.dialog?.dismiss()
    }
}
