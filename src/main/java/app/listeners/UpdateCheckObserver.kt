/*
 * On each update event, starts the activity's update flow only when the data has an app version
 * and the activity reports that version needs an update.
 */
package app.listeners

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import com.sn.library.data.UpdateData

class UpdateCheckObserver(val activity: UpdateDialogActivity) : Observer<ConsumableEvent<UpdateData>> {
    override fun onChanged(event: ConsumableEvent<UpdateData>) {
        checkUpdate(event)
    }

    fun checkUpdate(event: ConsumableEvent<UpdateData>) {
        val data = event.content
        // A null appVersion skips the check entirely.
        data.appVersion?.let {
            if (activity.isNeedUpdate(it)) {
                activity.update(data)
            }
        }
    }
}
