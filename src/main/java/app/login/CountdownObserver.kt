/*
 * Feeds a splash countdown into SplashViewModel: each remaining-seconds value is posted to
 * countDown, and the timer is disposed on error or completion, where completion also marks the ad
 * shown.
 */
package app.login

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CountdownObserver(private val viewModel: SplashViewModel) : Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        viewModel.disposable = d
    }

    override fun onNext(countDown: Long) {
        viewModel.countDown.postValue(countDown.toInt())
    }

    override fun onError(e: Throwable) {
        viewModel.disposeTimer()
    }

    override fun onComplete() {
        viewModel.adShown.postValue(true)
        viewModel.disposeTimer()
    }
}
