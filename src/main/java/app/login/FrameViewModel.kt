/*
 * Holds shared state for the main activity. checkUpdate requests update data, and
 * UpdateInfoObserver posts each non-null reply into updateInfo as a new event, so any fragment can
 * observe it. refresh only delegates to AccountManager.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountManager
import app.api.ApiService
import app.api.RequestParams
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers
import com.sn.library.data.UpdateData

/**
 * View model of the main activity (activity_main), shared by its fragments.
 */
class FrameViewModel : ViewModel() {

    /**
     * The phone entered on the login screen, kept while the activity lives.
     */
    val phone = MutableLiveData("")
    val updateInfo = MutableLiveData<ConsumableEvent<UpdateData>>()

    /**
     * Each call starts its own request, and overlapping calls each post their own result.
     */
    fun checkUpdate() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .checkUpdate(RequestParams.appInfoParams())
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(UpdateInfoObserver(this))
    }

    /**
     * Re-reads the signed-in user's WeChat link and name.
     */
    fun refresh() {
        AccountManager.checkWechatLink()
    }
}
