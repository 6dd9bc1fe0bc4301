/*
 * Handles the send-code response. Success starts the resend countdown on
 * VerificationCodeViewModel, and failure logs and toasts the error message.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiObserver

class SendCodeObserver(private val viewModel: VerificationCodeViewModel) : ApiObserver<String>() {

    override fun doSuccess(result: String?) {
        // The countdown starts only if a phone number is set; otherwise the code is sent but only
        // a log line marks it.
        if (viewModel.phoneNumber.value != null) {
            viewModel.startCountdown()
        } else {
            LogUtils.eTag(TAG, "phoneNumber is null")
        }
    }

    override fun doError(e: Throwable) {
        LogUtils.eTag("error", e.toString())
        ToastUtils.showLong(e.message)
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
