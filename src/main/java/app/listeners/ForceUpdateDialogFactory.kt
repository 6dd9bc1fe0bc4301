/*
 * Builds the update prompt dialog: the activity creates it, and this factory fills in the release
 * notes and version, then sets how the dialog can be dismissed. When forceUpdate is true the
 * cancel icon is hidden and neither back nor an outside touch closes the dialog, so the user must
 * act on it.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.update.callback.UpdateDialogFactory
import app.update.builder.VersionBundle
import com.blankj.utilcode.util.LogUtils
import com.sn.library.data.UpdateData
import com.sn.shop.R

class ForceUpdateDialogFactory(val manager: UpdateDialogActivity, val forceUpdate: Boolean, val updateData: UpdateData) : UpdateDialogFactory {
    override fun createDialog(context: Context, versionBundle: VersionBundle): Dialog {
        val dialog = manager.showUpdateDialog(context)
        val content = dialog.findViewById<TextView>(R.id.dialog_update_content)
        val version = dialog.findViewById<TextView>(R.id.dialog_update_version)
        val cancel = dialog.findViewById<ImageView>(R.id.versionchecklib_version_dialog_cancel)
        LogUtils.dTag("BaseActivity", "forceUpdate: " + forceUpdate)
        if (forceUpdate) {
            cancel.visibility = View.GONE
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        } else {
            cancel.visibility = View.VISIBLE
            dialog.setCanceledOnTouchOutside(true)
        }
        content.text = versionBundle.content
        // Prefixes the version with V, so an appVersion of 2.3.1 shows as V2.3.1.
        version.text = "V" + updateData.appVersion
        LogUtils.dTag("BaseActivity", "setCustomVersionDialogListener version: " + updateData + ".appVersion")
        LogUtils.dTag("BaseActivity", "setCustomVersionDialogListener versionBundle.content: " + versionBundle + ".content")
        return dialog
    }
}
