package app.shop.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.sn.library.data.OpenScreenData
import com.sn.shop.ui.fragment.SplashFragment

/**
 * Navigates to the WebView fragment with the observed link, marked as an ad.
 */
class SplashUrlObserver(
    private val fragment: SplashFragment,
) : Observer<OpenScreenData.Url> {
    override fun onChanged(t: OpenScreenData.Url) {
        // A null link does nothing. The title keeps its default; true marks the page as an ad.
        t.link?.let { link ->
            val direction = SplashDirections.builder.actionToWebView(link, true)
            fragment.findNavController().navigate(direction)
        }
    }
}
