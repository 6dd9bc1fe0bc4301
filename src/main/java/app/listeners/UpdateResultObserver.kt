/*
 * Handles the result of an update check. With no app version nothing happens; otherwise
 * isNeedUpdate decides between showing the no-update dialog and starting the update flow with the
 * same data.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.sn.library.data.UpdateData

import app.event.ConsumableEvent

/**
 * Update result observer.
 */
class UpdateResultObserver(private val activity: UpdateDialogActivity) : Observer<ConsumableEvent<UpdateData>> {

    override fun onChanged(t: ConsumableEvent<UpdateData>) {
        val updateData = t.content
        val appVersion = updateData.appVersion
        appVersion?.let {
            if (!activity.isNeedUpdate(it)) {
                activity.showNoNeedUpdateDialog()
                LogUtils.dTag("已经是最新版本不需要升级.")
            } else {
                activity.update(updateData)
            }
        }
    }
}
