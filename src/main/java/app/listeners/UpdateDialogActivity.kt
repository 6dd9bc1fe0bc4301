package app.listeners

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.widget.Button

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
open class UpdateDialogActivity : b.b.a.n() {

    companion object

    // Container of Disposable objects.
    @JvmField
    var disposable = f.a.b.a_2()

    open fun getNavController(): b.t.l_2? = null

    @SuppressLint("SetTextI18n")
    fun update(data: UpdateData) {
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
            if (needForceUpdate) {
                setForceUpdateListener(ForceUpdateListener)
            }
            setVersionDialogListener(ForceUpdateDialogFactory(this@UpdateDialogActivity, needForceUpdate, data))
            setDownloadingDialogListener(LoadingDialogListener(this@UpdateDialogActivity, data))
            setDownloadFailedDialogListener(FailedDialogFactoryImpl(this@UpdateDialogActivity))
            execute(this@UpdateDialogActivity)
        }
    }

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
        UpdateManager.getInstance().cancelAll(this)
    }

    override fun onResume() {
        super.onResume()
        disposable.apply {
            b(
                    RxBus.getInstance().toObservable(UpdateData::class.java)
                            .a(SchedulerTransformers.getIoMainObservableTransformer())
                            .b(UpdateDataConsumer(this@UpdateDialogActivity))
            )

            b(RxBus.getInstance().toObservable(LoginEvent::class.java)
                    .a(SchedulerTransformers.getIoMainObservableTransformer())
                    .b(LoginEventConsumer(this@UpdateDialogActivity)))
        }
    }

    override fun onStop() {
        super.onStop()
        disposable.dispose()
        // a disposed container drops everything added later, so onResume needs a fresh one
        disposable = f.a.b.a_2()
    }

    /**
     * Go to login.
     */
    fun goLogin() {
        AccountManager.clearAccount(null)
        AppNavigation.actions.actionLogin().let { getNavController()?.a(it) }
    }

    fun showUpdateDialog(context: Context, dialogBehavior: d.a.a.a_2 = d.a.a.f_2.a): Dialog {
        val updateDialog = d.a.a.b_2(context, dialogBehavior)
        d.a.a.e.a_2.a(updateDialog, R.layout.dialog_udpate, null, true, true, false, false, 34, null)
        d.a.a.g.a_2.a(updateDialog, this)
        updateDialog.show()
        return updateDialog
    }

    fun showUpdateFailedDialog(context: Context, dialogBehavior: d.a.a.a_2 = d.a.a.f_2.a): Dialog {
        val updateFailedDialog = d.a.a.b_2(context, dialogBehavior)
        d.a.a.e.a_2.a(updateFailedDialog, R.layout.dialog_udpate_failed, null, true, true, false, false, 34, null)
        d.a.a.g.a_2.a(updateFailedDialog, this)
        updateFailedDialog.show()
        return updateFailedDialog
    }

    fun showUpdateLoadingDialog(context: Context, dialogBehavior: d.a.a.a_2 = d.a.a.f_2.a): Dialog {
        val updateLoadingDialog = d.a.a.b_2(context, dialogBehavior)
        d.a.a.e.a_2.a(updateLoadingDialog, R.layout.dialog_update_loading_layout, null, true, true, false, false, 34, null)
        d.a.a.g.a_2.a(updateLoadingDialog, this)
        updateLoadingDialog.show()
        return updateLoadingDialog
    }

    fun showNoNeedUpdateDialog(dialogBehavior: d.a.a.a_2 = d.a.a.f_2.a) {
        val noNeedUpdateDialog = d.a.a.b_2(this, dialogBehavior)
        d.a.a.e.a_2.a(noNeedUpdateDialog, R.layout.dialog_no_need_update_layout, null, true, true, false, false, 34, null)
        d.a.a.g.a_2.a(noNeedUpdateDialog, this)
        noNeedUpdateDialog.show()
        val button = d.a.a.e.a_2.a(noNeedUpdateDialog).findViewById<Button>(R.id.dialog_no_need_update_dialog_quit_btn)
        button.setOnClickListener(NoNeedUpdateDismissListener(noNeedUpdateDialog))
    }

}
