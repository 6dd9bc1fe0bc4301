/*
 * Builds the splash layout bound to SplashViewModel, then clicks the skip text while the open
 * screen has canSkip set and every other field left at its default.
 */
package app.binding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.login.SplashViewModel
import com.sn.library.data.OpenScreenData
import com.sn.shop.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentSplashBindingTest {

    /** A tap on the skip text of an open screen that came without any address picks none. */
    @Test
    fun aTapOnAnOpenScreenWithoutAddressesPicksNone() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentSplashBinding>(activity.layoutInflater, R.layout.fragment_splash, null, false)
        val viewModel = SplashViewModel()
        binding.setViewModel(viewModel)
        viewModel.openScreen.value = OpenScreenData(canSkip = true)
        // Runs the pending bindings at once, so the click listener and the open-screen values are
        // in the views before the click.
        binding.executePendingBindings()
        binding.subtitleText.performClick()
        // Idling the main looper lets any work posted by the click finish before adUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.adUrl.value)
    }
}
