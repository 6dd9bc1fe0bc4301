/*
 * Shows a long toast with one fixed message when a PermissionUtils request is granted, and another
 * when it is denied. It does nothing else.
 */
package app.listeners

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.shop.R

class PermissionResultCallback : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        ToastUtils.showLong(R.string.request_permission_success)
    }

    override fun onDenied() {
        ToastUtils.showLong(R.string.request_permission_fail)
    }
}
