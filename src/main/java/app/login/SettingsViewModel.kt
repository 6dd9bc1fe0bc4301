/*
 * Holds settings screen state. The notify methods emit one-shot navigation events, and checkUpdate
 * sends the app info and hands the reply to UpdateObserver with this view model. showVersion
 * publishes the version label, and logout passes the server call's outcome to LogoutObserver along
 * with the caller's Runnable. Web pages reuse checkUpdate through CheckVersionTask and
 * CheckVersionRunnable.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.api.RequestParams
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.UpdateData

class SettingsViewModel : ViewModel() {

    val accountEvent = MutableLiveData<ConsumableEvent<Any>>()
    val homeEvent = MutableLiveData<ConsumableEvent<Any>>()
    val updateResult = MutableLiveData<ConsumableEvent<UpdateData>>()
    val versionText = MutableLiveData<ConsumableEvent<String>>()
    val logoutResult = MutableLiveData<ConsumableEvent<Any>>()

    /**
     * Sends the push registration ID to the logout endpoint; afterLogout runs only after the
     * account is cleared on success.
     */
    fun logout(afterLogout: Runnable) {
        ApiClient.getInstance().getService(ApiService::class.java)
            .logout(RequestParams.pushRegistrationParams(JPushInterface.getRegistrationID(Utils.getApp())))
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(LogoutObserver(afterLogout))
    }

    /**
     * Every call starts a new request; nothing stops overlapping ones, so each reply is handled
     * separately.
     */
    fun checkUpdate() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .checkUpdate(RequestParams.appInfoParams())
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(UpdateObserver(this))
    }

    fun notifyHome() {
        // setValue, so only call this on the main thread.
        homeEvent.value = ConsumableEvent<Any>(Unit)
    }

    fun notifyAccount() {
        // Also uses setValue, so call it only on the main thread.
        accountEvent.value = ConsumableEvent<Any>(Unit)
    }

    fun showVersion() {
        // postValue works from any thread; version name "1.2" is shown as "V1.2".
        versionText.postValue(ConsumableEvent("V" + AppUtils.getAppVersionName()))
    }

    /**
     * Reissues the same request with no extra state.
     */
    fun retryCheckUpdate() {
        checkUpdate()
    }
}
