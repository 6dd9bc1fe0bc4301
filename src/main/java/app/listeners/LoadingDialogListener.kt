/*
 * Drives the download-progress dialog during an app update: createLoadingDialog gets the dialog
 * from the activity, and updateProgress refreshes its text on each progress report. The update's
 * content and version come from the UpdateData given at construction rather than from the version
 * bundle.
 */
package app.listeners

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.update.callback.DownloadDialogListener
import app.update.builder.VersionBundle
import com.blankj.utilcode.util.LogUtils
import com.sn.library.data.UpdateData
import com.sn.shop.R

class LoadingDialogListener(val manager: UpdateDialogActivity, val updateData: UpdateData) : DownloadDialogListener {
    @SuppressLint("StringFormatMatches", "SetTextI18n")
    override fun updateProgress(dialog: Dialog?, progress: Int, versionBundle: VersionBundle?) {
        // A null dialog means there is nothing to refresh, so the call does nothing.
        if (null != dialog) {
            val progressBar = dialog.findViewById<TextView>(R.id.update_loading_progress)
            val content = dialog.findViewById<TextView>(R.id.update_loading_content)
            val version = dialog.findViewById<TextView>(R.id.update_loading_version)
            dialog.setCanceledOnTouchOutside(false)
            // Builds text such as the update_progress string followed by (42)％ for progress 42;
            // the percent sign is the full-width character.
            progressBar.text = manager.getString(R.string.update_progress) + "(" + progress + ")％"
            content.text = updateData.upgradeContent
            version.text = "V" + updateData.appVersion
            LogUtils.dTag("BaseActivity", "customDownloadingDialogListener version: " + updateData + ".appVersion")
            LogUtils.dTag("BaseActivity", "customDownloadingDialogListener versionBundle.content: " + versionBundle + ".content")
        }
    }

    override fun createLoadingDialog(context: Context?, progress: Int, versionBundle: VersionBundle?): Dialog? {
        // Without a context no dialog is created and null is returned.
        return if (context != null) manager.showUpdateLoadingDialog(context) else null
    }
}
