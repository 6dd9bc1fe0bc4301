/*
 * Drives the SMS code screen. Each edit of the code field stores authCode, and six or more
 * characters trigger login. login sends the code, the phone and any pending WeChat openId, lets
 * LoginAccountConsumer act on the account reply, and fetches user info through UserInfoMapper
 * before LoginObserver sees the result. sendCode asks for a new code, and removePreError clears
 * the old attempt and restarts the countdown.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.api.RequestParams
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.event.ConsumableEvent
import app.wechat.WeChatCodeHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.sn.library.account.AccountData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VerificationCodeViewModel : TextViewModel() {

    val phoneNumber = MutableLiveData("")
    /**
     * Replaced with the full field text on every edit.
     */
    var authCode: String = ""
    val countdownText = MutableLiveData<String>()
    val countdownFinished = MutableLiveData(false)
    var accountData: AccountData? = null
    val navigateEvent = MutableLiveData<ConsumableEvent<Any>>()
    /** The running countdown, stopped when a new one starts or the code screen goes. */
    var countdown: Disposable? = null

    fun login() {
        // Stops only on a null phone; an empty string is still sent.
        val phone = phoneNumber.value ?: return
        // Includes the openId of a WeChat account waiting for a phone, otherwise an empty string.
        val openId = WeChatCodeHolder.openId.value ?: ""
        val params = RequestParams.phoneLoginParams(code = authCode, phoneNumber = phone, openId = openId)
        // Logs parameter keys only, not their values.
        LogUtils.eTag("##", "login: params: " + GsonUtils.toJson(params.keys))
        // Built before the login call but handed to UserInfoMapper, which flatMap applies only to
        // an emitted login reply.
        val getUserInfo = ApiClient.getInstance()
            .getService(ApiService::class.java)
            .getUserInfo()
        // Order matters: login, store the token, then fetch user info; each step runs only if the
        // previous one emitted.
        ApiClient.getInstance()
            .getService(ApiService::class.java)
            .boutiqueLogin(params)
            .doOnNext(LoginAccountConsumer(this))
            .flatMap(UserInfoMapper(getUserInfo))
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(LoginObserver(this))
    }

    fun sendCode() {
        // A null phone number is sent as a null map value.
        val params = hashMapOf("phoneNumber" to phoneNumber.value)
        // No countdown starts here; SendCodeObserver handles the reply.
        ApiClient.getInstance()
            .getService(ApiService::class.java)
            .sendSmsCode(params)
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(SendCodeObserver(this))
    }

    /**
     * Clears what an earlier code left behind; the code was just sent, so the countdown starts.
     */
    fun removePreError() {
        // With authCode reset, a login started now would send an empty code until the field
        // changes.
        authCode = ""
        accountData = null
        startCountdown()
    }

    fun startCountdown() {
        // Set false before the timer starts; CodeTimerSubscriber sets it true on completion.
        countdownFinished.value = false
        countdown?.dispose()
        // First tick comes after one second; 60 ticks map to 60 down to 1, never 0.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(SIXTY_SECONDS)
            .map(CountdownMapper(SIXTY_SECONDS))
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(CodeTimerSubscriber(this))
    }

    fun onCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        LogUtils.w("tag", "onTextChanged start: $start before: $before count: $count")
        // Worked example: "12345" only stores the text, while "123456" logs in. Each further edit
        // at six or more characters, such as typing a seventh or deleting back to six, logs in
        // again.
        authCode = s.toString()
        // Log in automatically once the full verification code is entered
        if (s.length >= 6) {
            login()
        }
    }

    companion object {
        /**
         * Used both as the number of ticks and as the mapper's start value.
         */
        private const val SIXTY_SECONDS: Long = 60
    }
}
