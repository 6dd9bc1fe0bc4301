/*
 * Receives ticks of a verification-code countdown and writes them into VerificationCodeViewModel:
 * the subscription is kept as countdown, each value becomes countdownText with a resource suffix,
 * and completion ends the countdown.
 */
package app.login

import com.blankj.utilcode.util.Utils
import com.sn.shop.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CodeTimerSubscriber(private val viewModel: VerificationCodeViewModel) : Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        viewModel.countdown = d
    }

    override fun onNext(value: Long) {
        viewModel.countdownText.value = value.toString() + Utils.getApp().getString(R.string.vfcode_timer_suffix)
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {
        // Completion sets countdownFinished back to true, the reverse of startCountdown.
        viewModel.countdownFinished.value = true
    }
}
