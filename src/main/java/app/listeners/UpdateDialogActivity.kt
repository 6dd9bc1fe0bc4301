/*
 * Base activity for in-app updates and login redirects. While resumed, it subscribes to UpdateData
 * and LoginEvent on the RxBus and disposes those subscriptions on pause. Update data leads to
 * update, which configures and runs UpdateManager, and a login event leads to goLogin. Subclasses
 * that host navigation return a NavController so login opens in place. Otherwise the launcher
 * activity is started with EXTRA_GO_LOGIN and opens login in its own onResume.
 */
package app.listeners

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import io.reactivex.disposables.CompositeDisposable

import com.blankj.utilcode.util.AppUtils
import com.sn.library.data.UpdateData
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import com.sn.shop.R

import app.account.AccountManager
import app.databinding.AppNavigation
import app.rx.SchedulerTransformers
import app.update.UpdateManager
import app.update.builder.NotificationBuilder
import app.update.builder.VersionBundle

@SuppressLint("Registered")
open class UpdateDialogActivity : AppCompatActivity() {

    companion object {
        /**
         * Asks the main screen, which holds the login screen, to open it once it is in front.
         */
        const val EXTRA_GO_LOGIN = "go_login"
    }

    // Container of Disposable objects.
    @JvmField
    var disposable = CompositeDisposable()

    /**
     * The default null makes goLogin start the launcher activity instead of navigating; screens
     * with a navigation graph override it.
     */
    open fun getNavController(): NavController? = null

    @SuppressLint("SetTextI18n")
    fun update(data: UpdateData) {
        // Only the value 1 counts as forced; any other value, including 0, gives an optional
        // update.
        val needForceUpdate = 1 == data.isForcedUpgrade
        val manager = UpdateManager.getInstance()
        manager.createBuilder(VersionBundle.create().apply {
            setContent(data.upgradeContent)
            setDownloadUrl(data.upgradeUrl)
        }).apply {
            setShowDownloadingDialog(true)
            setNeedCheckMd5(false)
            setNotificationBuilder(NotificationBuilder.create().apply {
                setIcon(R.mipmap.ic_launcher)
                setContentTitle("正在下载示例应用")
            })
            setDebugFlag(true)
            setUpdateSuccessFlag(true)
            // Only a forced upgrade registers ForceUpdateListener, which finishes every activity.
            if (needForceUpdate) {
                setForceUpdateListener(ForceUpdateListener)
            }
            setVersionDialogListener(ForceUpdateDialogFactory(this@UpdateDialogActivity, needForceUpdate, data))
            setDownloadingDialogListener(LoadingDialogListener(this@UpdateDialogActivity, data))
            setDownloadFailedDialogListener(FailedDialogFactoryImpl(this@UpdateDialogActivity))
            // Runs the configured update for this activity; onDestroy calls cancelAll on the same
            // manager for this activity.
            execute(this@UpdateDialogActivity)
        }
    }

    /**
     * Compares dotted version strings numerically, part by part, and returns true only when the
     * server's version is higher. The installed version is padded with ".0" parts up to the
     * server's length, so 1.2 against server 1.2.1 compares 1.2.0 with 1.2.1 and returns true.
     * Extra installed parts are ignored, so 1.2.1 against server 1.2 returns false. Equal versions
     * give false, and a part that is not a number ends the comparison with false.
     */
    fun isNeedUpdate(serverVersion: String): Boolean {
        var appVersionName = AppUtils.getAppVersionName()
        var appArray = appVersionName.split("\\.".toRegex()).toTypedArray()
        val serverArray = serverVersion.split("\\.".toRegex()).toTypedArray()
        if (appArray.size < serverArray.size) {
            for (i in 0 until serverArray.size - appArray.size) {
                appVersionName += ".0"
            }
            appArray = appVersionName.split("\\.".toRegex()).toTypedArray()
        }
        try {
            for (i in serverArray.indices) {
                if (serverArray[i].toInt() > appArray[i].toInt()) {
                    return true
                }
                // a lower component on the server side means the installed version is newer
                if (serverArray[i].toInt() < appArray[i].toInt()) {
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the update manager to cancel what it runs for this activity when the screen is
        // destroyed.
        UpdateManager.getInstance().cancelAll(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onResume see EXTRA_GO_LOGIN when goLogin's start brings
        // an existing launcher activity back rather than creating a new one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The extra is removed before goLogin, so later resumes with the same intent do not open
        // login again.
        if (intent.getBooleanExtra(EXTRA_GO_LOGIN, false)) {
            intent.removeExtra(EXTRA_GO_LOGIN)
            goLogin()
        }
        // Subscriptions are made on every resume and disposed on pause, so each screen reacts to
        // bus items only while it is resumed.
        disposable.apply {
            add(
                    RxBus.getInstance().toObservable(UpdateData::class.java)
                            .compose(SchedulerTransformers.getIoMainObservableTransformer())
                            .subscribe(UpdateDataConsumer(this@UpdateDialogActivity))
            )

            add(RxBus.getInstance().toObservable(LoginEvent::class.java)
                    .compose(SchedulerTransformers.getIoMainObservableTransformer())
                    .subscribe(LoginEventConsumer(this@UpdateDialogActivity)))
        }
    }

    override fun onPause() {
        super.onPause()
        disposable.dispose()
        // a disposed container drops everything added later, so onResume needs a fresh one
        disposable = CompositeDisposable()
    }

    /**
     * Go to login.
     */
    fun goLogin() {
        // The stored account is cleared before either route to the login screen is taken.
        AccountManager.clearAccount(null)
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(AppNavigation.actionLogin())
        } else {
            // Another screen is in front: the main screen (the launcher) comes back and opens login.
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                // If the package has no launch intent, nothing happens after the account is
                // cleared.
                startActivity(it.putExtra(EXTRA_GO_LOGIN, true))
            }
        }
    }

    /**
     * Shows a dialog with the update layout, bound to this activity as lifecycle owner, and
     * returns it so the caller can fill in its views and dismiss it.
     */
    fun showUpdateDialog(context: Context, dialogBehavior: DialogBehavior = ModalDialog): Dialog {
        val updateDialog = MaterialDialog(context, dialogBehavior)
        updateDialog.customView(R.layout.dialog_udpate, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        updateDialog.lifecycleOwner(this)
        updateDialog.show()
        return updateDialog
    }

    /**
     * Same as showUpdateDialog, but with the download-failed layout.
     */
    fun showUpdateFailedDialog(context: Context, dialogBehavior: DialogBehavior = ModalDialog): Dialog {
        val updateFailedDialog = MaterialDialog(context, dialogBehavior)
        updateFailedDialog.customView(R.layout.dialog_udpate_failed, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        updateFailedDialog.lifecycleOwner(this)
        updateFailedDialog.show()
        return updateFailedDialog
    }

    /**
     * Same as showUpdateDialog, but with the loading layout.
     */
    fun showUpdateLoadingDialog(context: Context, dialogBehavior: DialogBehavior = ModalDialog): Dialog {
        val updateLoadingDialog = MaterialDialog(context, dialogBehavior)
        updateLoadingDialog.customView(R.layout.dialog_update_loading_layout, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        updateLoadingDialog.lifecycleOwner(this)
        updateLoadingDialog.show()
        return updateLoadingDialog
    }

    /**
     * Shows the already-up-to-date dialog and wires its quit button to dismiss it; unlike the
     * others, the dialog is not returned.
     */
    fun showNoNeedUpdateDialog(dialogBehavior: DialogBehavior = ModalDialog) {
        val noNeedUpdateDialog = MaterialDialog(this, dialogBehavior)
        noNeedUpdateDialog.customView(R.layout.dialog_no_need_update_layout, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        noNeedUpdateDialog.lifecycleOwner(this)
        noNeedUpdateDialog.show()
        val button = noNeedUpdateDialog.getCustomView().findViewById<Button>(R.id.dialog_no_need_update_dialog_quit_btn)
        button.setOnClickListener(DismissClickListener(noNeedUpdateDialog))
    }

}
