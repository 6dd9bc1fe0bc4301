package app.listeners

import b.p.x
import com.blankj.utilcode.util.LogUtils
import com.sn.library.data.UpdateData
import com.sn.shop.ui.activity.SettingsActivity

import app.event.ConsumableEvent

/**
 * Update result observer.
 */
class UpdateResultObserver(private val activity: SettingsActivity) : x<ConsumableEvent<UpdateData>> {

    override fun a(t: ConsumableEvent<UpdateData>) {
        val updateData = t.getContent()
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
