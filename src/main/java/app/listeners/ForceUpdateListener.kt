/*
 * Handles a forced update by finishing every open activity. UpdateDialogActivity.update registers
 * it only when the upgrade is forced.
 */
package app.listeners

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

import app.update.callback.ForceUpdateCallback

object ForceUpdateListener : ForceUpdateCallback {
    override fun onForceUpdate() {
        LogUtils.eTag("BaseActivity", "setForceUpdateListener....")
        ActivityUtils.finishAllActivities()
    }
}
