package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.SplashFragment

/**
 * Navigates to the Home screen when `true` is observed.
 */
class SplashFinishObserver(
    private val fragment: SplashFragment,
) : Observer<Boolean> {
    override fun onChanged(isFinish: Boolean) {
        // A false value does nothing, so navigation waits until true arrives.
        if (isFinish) {
            fragment.navigateToHome()
        }
    }
}
