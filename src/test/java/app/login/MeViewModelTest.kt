/*
 * Binds MeViewModel to the fragment_me layout inside a bare ComponentActivity. It checks that the
 * service phone fetched from StandInServer reaches the action bar subtitle and that clicking that
 * row emits the same number as a dial event.
 */
package app.login

import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.binding.FragmentMeBinding
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeViewModelTest {

    @Test
    fun servicePhoneIsShownAndItsRowDialsIt() {
        StandInServer.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentMeBinding>(activity.layoutInflater, R.layout.fragment_me, null, false)
        activity.setContentView(binding.root)
        val viewModel = MeViewModel()
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the LiveData bindings never update the views.
        binding.lifecycleOwner = activity

        viewModel.fetchData()
        // fetchData's reply lands on the main looper, so the subtitle is polled until the server's
        // number shows.
        idleUntil { binding.actionBar.mSubtitleText.text.toString() == "400-800-1234" }

        binding.actionBar.mItemContainer.performClick()
        // The click turns into a dial event carrying the number that was shown.
        assertEquals("400-800-1234", viewModel.dial.value?.getContentIfNotHandled())
    }
}
