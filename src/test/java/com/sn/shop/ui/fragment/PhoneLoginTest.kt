/*
 * Tests phone and SMS-code login inside MainActivity. Before each test, the server starts, Rx's
 * computation scheduler is replaced by a TestScheduler that the test moves by hand, the account is
 * logged out, and the app navigates to the login screen. askForACode fills in the phone, ticks the
 * agreement and taps next, then waits for the code screen to show that phone. Tests then enter the
 * code StandInServer issued, or a wrong one, and check the account state and stored token, or they
 * run the countdown out and resend. @After closes the activity and resets every RxJava hook so the
 * clock does not leak.
 */
package com.sn.shop.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.account.AccountManager
import app.databinding.AppNavigation
import app.login.appLogout
import app.login.lastToast
import com.blankj.utilcode.util.SPUtils
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.sn.shop.ui.activity.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** Phone + SMS-code login in the main screen: login screen, code screen, home. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    /** The countdown's clock (Rx's computation scheduler), moved by the test. */
    private val clock = TestScheduler()
    private lateinit var main: ActivityController<MainActivity>
    private val activity get() = main.get()
    /**
     * Throws if the nav controller or its destination is null, so it is read only once the screen
     * is up.
     */
    private val destination get() = activity.getNavController()!!.currentDestination!!.id

    @Before
    fun loginScreen() {
        StandInServer.start()
        // Installed before the activity is built, so timers that the screens create on the
        // computation scheduler use this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        appLogout()
        // the first-launch dialog keeps the splash from moving on
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Navigates straight to login instead of going through the splash.
        activity.getNavController()!!.navigate(AppNavigation.actionLogin())
        // Navigation completes on a later looper pass, so the test waits for the login screen's
        // view.
        idleUntil { activity.findViewById<View>(R.id.phone_input) != null }
    }

    @After
    fun close() {
        main.close()
        RxJavaPlugins.reset()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The button showing [text], shown or not (the screens give their buttons no id). */
    private fun button(text: Int): Button = buttons(activity.window.decorView).single { it.text == app.getString(text) }

    /**
     * Collects every Button depth-first, hidden ones included, so single() in button fails if two
     * buttons share a text.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [phone] on the login screen, agrees and asks for the code; the code screen opens. */
    private fun askForACode(phone: String) {
        view<EditText>(R.id.phone_input).setText(phone)
        view<View>(R.id.user_agreement_check).performClick()
        button(R.string.login_next).performClick()
        idleUntil { activity.findViewById<View>(R.id.vfcode_phone_number) != null }
        assertEquals(phone, view<TextView>(R.id.vfcode_phone_number).text.toString())
    }

    @Test
    fun phoneAndCodeLogInAndGoHome() {
        askForACode("13900008001")
        // the countdown starts on an io thread; each pass moves its clock one second on
        val timer = Regex("\\d+" + app.getString(R.string.vfcode_timer_suffix))
        // The loop stops as soon as the hint reads digits followed by the suffix, which shows that
        // the countdown is running; the countdown need not have finished.
        idleUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); view<TextView>(R.id.timer_hint).text.matches(timer) }

        // Entering the full code is enough to submit it; no button is tapped.
        view<EditText>(R.id.verification_code_input).setText(StandInServer.smsCode("13900008001"))
        // home, where the goods tab may already have put its float dialog on top
        idleUntil { runCatching { activity.getNavController()!!.getBackStackEntry(R.id.homeFragment) }.isSuccess }
        assertEquals("13900008001", AccountManager.accountData.value!!.phone_number)
        assertEquals(true, AccountManager.loginState.value)
        // The stored value is the literal bearer followed directly by the token, with no space.
        assertEquals("bearer" + AccountManager.accountData.value!!.access_token,
            SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").getString("SP_AUTHORIZATION"))
        // Clearing the in-memory account and reloading it shows that the account was persisted,
        // not just held in memory.
        AccountManager.accountData.value = null
        AccountManager.loadAccount()
        idleUntil { AccountManager.accountData.value != null }
        assertEquals("13900008001", AccountManager.accountData.value!!.phone_number)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        askForACode("13900008002")
        // Picks whichever of two fixed codes differs from the issued one, so the wrong code never
        // matches by chance.
        val wrong = if (StandInServer.smsCode("13900008002") == "000000") "111111" else "000000"
        view<EditText>(R.id.verification_code_input).setText(wrong)
        idleUntil { lastToast() == "Wrong or expired verification code" }
        assertEquals(R.id.verificationCodeFragment, destination)
        assertNull(AccountManager.accountData.value)
    }

    @Test
    fun afterTheCountdownResendSendsANewCode() {
        askForACode("13900008003")
        val first = StandInServer.smsCode("13900008003")
        // Moves the clock 60 seconds per pass until the resend button becomes visible.
        idleUntil { clock.advanceTimeBy(60, TimeUnit.SECONDS); button(R.string.vfcode_resend).visibility == View.VISIBLE }
        button(R.string.vfcode_resend).performClick()
        // A changed code on the server shows that the resend reached it.
        idleUntil { StandInServer.smsCode("13900008003") != first }
        // The resend button hides again after the new request.
        idleUntil { button(R.string.vfcode_resend).visibility == View.GONE }
    }
}
