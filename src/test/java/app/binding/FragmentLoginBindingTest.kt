/*
 * Drives the login layout's two-way binding with PhoneLoginViewModel in a Robolectric activity.
 * Values set on the view model show in the title and prefix views, and text typed into the input
 * flows back into phone. Each change is followed by idling the main looper so that pending binding
 * work runs before the asserts.
 */
package app.binding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.login.PhoneLoginViewModel
import com.sn.shop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentLoginBindingTest {

    @Test
    fun loginFormFollowsItsViewModelAndWritesThePhoneBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(activity.layoutInflater, R.layout.fragment_login, null, false)
        activity.setContentView(binding.root)
        val viewModel = PhoneLoginViewModel()
        binding.setViewModel(viewModel)
        // A lifecycle owner is needed for the binding to observe the view model's LiveData.
        binding.lifecycleOwner = activity

        viewModel.text.value = "Log in"
        viewModel.topHint.value = "Log in with your phone number"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Log in", (binding as FragmentLoginBindingImpl).mboundView7.tvTitle.text.toString())
        assertEquals("Log in with your phone number", binding.prefixText.text.toString())

        binding.nameInput.setText("1380000111")
        binding.agreeCheck.performClick()
        viewModel.checkInput()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1380000111", viewModel.phone.value)
        assertTrue(binding.agreeCheck.isChecked)
        // Ten digits do not enable submit even with the agreement ticked; the eleventh, appended
        // below, does.
        assertFalse(binding.submitButton.isEnabled)

        binding.nameInput.append("1")
        viewModel.checkInput()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.submitButton.isEnabled)
    }
}
