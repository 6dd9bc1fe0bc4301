/*
 * Receives the reply to the login screen's SMS code request. On success the entered phone is
 * wrapped into loginResult; an error is logged and toasted with its message.
 */
package app.login

import app.event.ConsumableEvent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiObserver

class PhoneSubmitObserver(private val viewModel: PhoneLoginViewModel) : ApiObserver<String>() {

    /**
     * loginResult is written with setValue, so the reply must arrive on the main thread.
     */
    override fun doSuccess(data: String?) {
        LogUtils.eTag("LoginViewModel", data.toString())

        // The body is only logged; loginResult carries the view model's phone number and is skipped
        // when that is null.
        viewModel.phone.value?.apply {
            viewModel.loginResult.value = ConsumableEvent(this)
        } ?: run {
            LogUtils.eTag("LoginViewModel", "phoneNumber is null")
        }

    }

    override fun doError(e: Throwable) {
        LogUtils.eTag("error", e.toString())
        ToastUtils.showLong(e.message)

    }
}
