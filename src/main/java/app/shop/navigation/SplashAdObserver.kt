package app.shop.navigation

import android.view.View
import androidx.lifecycle.Observer
import com.sn.library.data.OpenScreenData
import com.sn.shop.ui.fragment.SplashFragment

/**
 * If the data has URLs, shows `splashAdConfigLayout` and starts the countdown from the
 * current open screen data; in every other case navigates to the Home screen.
 */
class SplashAdObserver(
    private val fragment: SplashFragment,
) : Observer<OpenScreenData?> {
    override fun onChanged(data: OpenScreenData?) {
        data?.urls?.let { urls ->
            if (urls.isNotEmpty()) {
                // Swaps the logo layout for the ad layout before the countdown begins.
                fragment.binding.splashLogLayout.visibility = View.GONE
                fragment.binding.splashAdConfigLayout.visibility = View.VISIBLE
                // Reads the view model's current open screen data, not the observed data. If that
                // holds null, no countdown starts.
                fragment.viewModel.openScreenData().value?.let { current ->
                    fragment.viewModel.startCountDown(current.countDown)
                }
            } else {
                fragment.navigateToHome()
            }
        } ?: fragment.navigateToHome()
    }
}
