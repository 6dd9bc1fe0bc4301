/*
 * Supplies the update-failed dialog by delegating to the activity's showUpdateFailedDialog; the
 * context is passed on and the version bundle is ignored.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import app.update.callback.FailedDialogFactory
import app.update.builder.VersionBundle

class FailedDialogFactoryImpl(val manager: UpdateDialogActivity) : FailedDialogFactory {
    override fun createFailedDialog(context: Context, versionBundle: VersionBundle?): Dialog {
        return manager.showUpdateFailedDialog(context)
    }
}
