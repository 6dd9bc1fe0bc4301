/*
 * Drives the splash screen. loadOpenScreen fetches the ad config, and its observer fills
 * openScreen, skipEnabled and countDown. startCountdown runs a per-second timer through
 * CountdownMapper and CountdownObserver. The timer's Disposable is shared in disposable, and
 * disposeTimer stops it when the countdown ends or errors, or when the ad finishes early.
 * Navigation and other one-shot signals go out as ConsumableEvent values.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers
import com.sn.library.data.OpenScreenData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashViewModel : TextViewModel() {

    /**
     * Set by CountdownObserver on subscribe, and null until a countdown starts.
     */
    var disposable: Disposable? = null
    val openScreen = MutableLiveData<OpenScreenData?>()
    val countDown = MutableLiveData<Int?>()
    val adShown = MutableLiveData(false)
    val adUrl = MutableLiveData<OpenScreenData.Url?>()
    val skipEnabled = MutableLiveData(false)
    val navigateToHome = MutableLiveData<ConsumableEvent<Boolean>>()
    val keyPoint = MutableLiveData<ConsumableEvent<Int>>()
    val requestSplash = MutableLiveData<ConsumableEvent<Boolean>>()

    /**
     * The splash has been shown long enough: home may open.
     */
    fun displayScheduled() {
        navigateToHome.postValue(ConsumableEvent(true))
    }

    fun disposeTimer() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun setAdUrl(url: OpenScreenData.Url) {
        adUrl.postValue(url)
    }

    fun onAdFinished(finished: Boolean) {
        // A false result leaves both the timer and adShown untouched.
        if (!finished) return
        // Posts true only while the current value is false. A value still pending from postValue
        // is not yet visible here.
        if (adShown.value == false) {
            adShown.postValue(true)
        }
        disposeTimer()
    }

    fun startCountdown(totalSeconds: Int) {
        val countdown = totalSeconds.toLong()
        // interval emits 0, 1, 2 and so on, with the first tick at once. take(n + 1) keeps n + 1
        // ticks, and CountdownMapper turns them into n down to 0. For example, 3 gives 3, 2, 1, 0
        // and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countdown + 1)
            .map(CountdownMapper(countdown))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownObserver(this))
    }

    fun loadOpenScreen() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .getOpenScreenConfig(1, "SHEN_NONG")
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(SplashAdObserver(this))
    }
}
