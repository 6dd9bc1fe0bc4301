/*
 * Drives the phone login screen along two paths. Typing and ticking call checkInput, which sets
 * submitEnabled; submit sends the SMS code, and PhoneSubmitObserver hands the phone on. The WeChat
 * button starts a WeChat sign-in whose code arrives on WeChatCodeHolder.wxCode between start and
 * stop. handleAuthCode then trades that code for a token, and a 5000 reply stores the openId in
 * the shared holder for the later phone login. start and stop must be called in pairs.
 */
package app.login

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.api.RequestParams
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.state.ClickableLinkSpan
import app.wechat.WeChatCodeHolder
import app.wechat.WeChatShareManager
import com.blankj.utilcode.util.Utils
import com.sn.shop.R

/**
 * Phone entry of the login screen (fragment_login); its title is the inherited text.
 */
class PhoneLoginViewModel : TextViewModel() {

    /**
     * The phone typed into the two-way bound field.
     */
    val phone = MutableLiveData("")

    /**
     * Whether the agreement box is ticked; a change reruns checkInput through the fragment.
     */
    val agreed = MutableLiveData(false)
    val submitEnabled = MutableLiveData(false)
    val topHint = MutableLiveData<String>()
    /**
     * Whether the WeChat login button shows; hidden once WeChat has signed in and a phone is asked for.
     */
    val weChatButtonVisible = MutableLiveData(true)
    /**
     * Refers to the holder's LiveData object rather than a copy, so an openId posted here is what
     * VerificationCodeViewModel.login later reads.
     */
    val openIdLiveData = WeChatCodeHolder.openId

    /**
     * Carries the phone the code was sent to, for the verification screen.
     */
    val loginResult = MutableLiveData<ConsumableEvent<String>>()
    val navigateResult = MutableLiveData<ConsumableEvent<Any>>()

    /**
     * User agreement and privacy policy links in the agreement text.
     */
    val userAgreementEvent = MutableLiveData<ConsumableEvent<Any>>()
    val privacyPolicyEvent = MutableLiveData<ConsumableEvent<Any>>()

    /**
     * Kept in a field so that stop removes the very instance start registered.
     */
    private val wxCodeObserver = WeChatLoginCodeObserver(this)

    /**
     * The agreement text: the prefix, then the user agreement and privacy policy links.
     */
    val agreementText: SpannableStringBuilder = SpannableStringBuilder()
        .append(Utils.getApp().getString(R.string.service_privacy_content_prefix))
        .append(link(R.string.service_privacy_content_service, UserAgreementLinkListener(this)))
        .append(link(R.string.service_privacy_content_privacy, PrivacyPolicyLinkListener(this)))

    /**
     * The span covers the whole string, and its exclusive bounds keep it from spreading to text
     * added at either edge.
     */
    private fun link(text: Int, listener: android.view.View.OnClickListener): SpannableString {
        val string = Utils.getApp().getString(text)
        return SpannableString(string).apply {
            setSpan(ClickableLinkSpan(listener, Utils.getApp().getColor(R.color.login_extra_span_hint_color)),
                0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Next is enabled for an 11-digit phone with the agreement ticked.
     */
    fun checkInput() {
        // Regex.matches needs the whole string to match: "12345678901" passes, while ten or twelve
        // digits fail. A null phone counts as empty, and a null agreed counts as unticked.
        submitEnabled.value = PHONE.matches(phone.value ?: "") && agreed.value == true
    }

    /**
     * Sends the SMS code; PhoneSubmitObserver then hands the phone on to the verification screen.
     */
    fun onSubmitClick() {
        // submitEnabled is not rechecked here, and a null phone is sent as a null map value.
        ApiClient.getInstance()
            .getService(ApiService::class.java)
            .sendSmsCode(hashMapOf("phoneNumber" to phone.value))
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(PhoneSubmitObserver(this))
    }

    fun onAgreeClick() {
        // A null value counts as unticked, so the first click ticks the box.
        agreed.value = agreed.value != true
    }

    /**
     * The WeChat button: asks the WeChat app to sign in; its code comes back through WeChatCodeHolder.
     */
    fun onIconClick() {
        WeChatShareManager.getInstance().login()
    }

    /**
     * Receives the WeChat auth code while the screen is shown.
     */
    fun start() {
        // observeForever ignores lifecycles, so codes are handled even while the screen is paused,
        // until stop runs.
        WeChatCodeHolder.wxCode.observeForever(wxCodeObserver)
    }

    fun stop() {
        WeChatCodeHolder.wxCode.removeObserver(wxCodeObserver)
    }

    /**
     * Trades the WeChat auth code for a token; a new WeChat user is asked for a phone.
     */
    fun handleAuthCode(code: String) {
        // Shown again before each token request, which undoes the hide from an earlier 5000 reply.
        weChatButtonVisible.value = true
        // TokenSaver sees each reply in doOnNext before WeChatLoginObserver does, and the auth
        // code itself is passed as the observer's second argument.
        ApiClient.getInstance()
            .getService(ApiService::class.java)
            .boutiqueTokenRequest(RequestParams.tokenParams(code = code))
            .doOnNext(TokenSaver.instance)
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(WeChatLoginObserver(this, code))
    }

    companion object {
        private val PHONE = Regex("\\d{11}")
    }
}
