/*
 * Runnable that passes each run on to the splash view model's onDelayedRun.
 */
package app.shop.navigation

import com.sn.shop.ui.fragment.SplashFragment

class SplashCountdownRunnable(
    private val fragment: SplashFragment,
) : Runnable {
    override fun run() {
        fragment.viewModel.onDelayedRun()
    }
}
