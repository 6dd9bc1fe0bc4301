/*
 * Tests MeFragment hosted in a plain AppCompatActivity. show() starts the server, gives the
 * container the NavController from homeNavController so the fragment's navigation calls work, adds
 * the fragment synchronously and drains the main looper. find locates rows by their visible text
 * with a depth-first walk of the view tree, and tap clicks such a row and idles so its result is
 * ready. Tests cover the logged-out and logged-in header, the service phone sheet, which rows need
 * login, and where the coupon, message and agreement rows lead.
 */
package com.sn.shop.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.account.AccountManager
import app.login.appLogin
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.sn.shop.ui.activity.AgreementActivity
import com.sn.shop.ui.activity.MessageActivity
import com.sn.shop.ui.activity.MyOrderActivity
import com.sn.shop.ui.activity.SettingsActivity
import com.sn.shop.ui.homeNavController
import com.sn.shop.ui.logOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab in a host whose NavController stands at homeFragment, as in the app's home pager. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController
    private lateinit var fragment: MeFragment

    private fun show() {
        StandInServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A generated id lets the fragment transaction target the container.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        nav = homeNavController(activity)
        // Attaching the controller to the container lets findNavController work from views inside
        // the fragment.
        Navigation.setViewNavController(container, nav)
        fragment = MeFragment.newInstance()
        // commitNow adds the fragment before returning, so its view can be read right away.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // Returns the first match in child order, or null when no TextView shows exactly that
        // text.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(text: Int) {
        // Fails with a NullPointerException when no view shows the string.
        find(fragment.requireView(), activity.getString(text))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if the id is not in the fragment's layout.
     */
    private fun shown(id: Int) = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Each call takes the next started intent off the queue, so it is called once per expected
     * launch.
     */
    private fun started() = shadowOf(activity.application).nextStartedActivity

    @Test
    fun loggedOutShowsTheLoginButtonWhichOpensLogin() {
        logOut()
        show()
        assertEquals(true, shown(R.id.me_login))
        assertEquals(false, shown(R.id.me_user_name))

        fragment.requireView().findViewById<View>(R.id.me_login).performClick()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun loggedInShowsTheNameAndMaskedPhone() {
        appLogin("13700001234")
        AccountManager.displayName.value = "Ann"
        show()
        assertEquals(false, shown(R.id.me_login))
        assertEquals("Ann", fragment.requireView().findViewById<TextView>(R.id.me_user_name).text.toString())
        // The middle four digits are masked, keeping the first three and the last four.
        assertEquals("137****1234", fragment.requireView().findViewById<TextView>(R.id.me_phone_number).text.toString())
        assertEquals(true, shown(R.id.me_head))
    }

    @Test
    fun servicePhoneRowShowsTheDialSheetWhoseNumberOpensTheDialer() {
        show()
        // The service number comes from the server, so the test waits for its text and then taps
        // the row that contains it.
        idleUntil { find(fragment.requireView(), "400-800-1234") != null }
        (find(fragment.requireView(), "400-800-1234")!!.parent as View).performClick()

        // The latest dialog is the sheet the tap just opened.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("400-800-1234", sheet.findViewById<TextView>(R.id.call_phone_num).text.toString())
        sheet.findViewById<View>(R.id.call_layout).performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing a call.
        assertEquals(Uri.parse("tel:400-800-1234"), dial.data)
    }

    @Test
    fun ordersAndSettingsNeedLogin() {
        logOut()
        show()
        tap(R.string.me_orders)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        // Logging in after show() is enough, without rebuilding the fragment, for the same rows to
        // open their screens.
        appLogin("13700005678")
        tap(R.string.me_orders)
        assertEquals(MyOrderActivity::class.java.name, started().component?.className)
        tap(R.string.me_setting)
        assertEquals(SettingsActivity::class.java.name, started().component?.className)
    }

    @Test
    fun couponsMessagesAndAgreementsOpen() {
        appLogin("13700009012")
        show()
        tap(R.string.me_coupon)
        assertEquals(R.id.webViewFragment, nav.currentDestination?.id)
        // Coupons open in the app's web view destination, with the page passed as the detail_url
        // argument.
        assertEquals("https://web.store.example/pages/coupon/index", nav.currentBackStackEntry?.arguments?.getString("detail_url"))

        tap(R.string.me_message)
        assertEquals(MessageActivity::class.java.name, started().component?.className)
        tap(R.string.me_privacy_agreement)
        val agreement = started()
        assertEquals(AgreementActivity::class.java.name, agreement.component?.className)
        // The privacy row sends type 2; -1 is only the fallback used when the extra is absent.
        assertEquals(2, agreement.getIntExtra("key_agreement_type", -1))
    }
}
