/*
 * Drives SettingsActivity under Robolectric against StandInServer. Each test calls open() first,
 * which starts the server and then builds the activity, so the screen's first requests find the
 * server up. checkForUpdate taps the version row. dialogWith accepts the latest dialog only when
 * it is showing and contains a given view id, so idleUntil waits for one specific result dialog.
 * The tests cover the version label and back arrow, the three outcomes of an update check (no
 * newer version, newer version, failed request), the WeChat row, and logout, which must clear
 * local account state and end the token on the server.
 */
package com.sn.shop.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AccountManager
import com.blankj.utilcode.util.SPUtils
import app.login.appLogin
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.sn.shop.ui.logOut
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException

/** Settings against the stand-in server, whose latest version is the app's own 1.0.0. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Assigned only by open(), so every test must call open() before reading it.
     */
    private lateinit var activity: SettingsActivity

    private fun open() {
        StandInServer.start()
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun checkForUpdate() {
        activity.findViewById<View>(R.id.me_settings_version_update_layout).performClick()
    }

    /**
     * Returns null while no dialog is showing or while the latest one lacks the id, such as a
     * different dialog still up, so callers loop until the expected layout appears rather than
     * stopping at the first dialog.
     */
    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun showsTheVersionAndTheArrowCloses() {
        open()
        // Drains queued main-looper work so the version text bound after setup is in place.
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<ViewGroup>(R.id.me_settings_version_update_layout)
        // The row's second child holds the version label, which is the app's version name with a V
        // in front.
        assertEquals("V1.0.0", (row.getChildAt(1) as TextView).text.toString())
        assertEquals(activity.getString(R.string.me_setting), activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        // The title bar's first child is the back arrow.
        activity.findViewById<ViewGroup>(R.id.action_title_bar).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun checkForUpdateWithNoNewerVersionSaysSo() {
        open()
        checkForUpdate()
        idleUntil { dialogWith(R.id.dialog_no_need_update_dialog_quit_btn) != null }
    }

    @Test
    fun checkForUpdateWithANewerVersionStartsTheUpdate() {
        // Lowering the installed versionName before the activity is built makes the server's 1.0.0
        // the newer version, so the check takes the update branch instead of showing the no-update
        // dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .getInternalMutablePackageInfo("com.sn.shop").versionName = "0.9.0"
        open()
        checkForUpdate()
        idleUntil { dialogWith(R.id.versionchecklib_version_dialog_commit) != null }
    }

    @Test
    fun aFailedCheckSaysTheCheckFailed() {
        open()
        val failure = Observable.error<Any>(IOException("offline"))
        // While this hook is set, every Observable assembled is replaced by one that errors, so
        // the request made by the click fails without reaching the server.
        RxJavaPlugins.setOnObservableAssembly { failure }
        try {
            checkForUpdate()
        } finally {
            // Cleared in finally so the hook cannot reach later assemblies or other tests, even if
            // the click throws.
            RxJavaPlugins.setOnObservableAssembly(null)
        }
        idleUntil { dialogWith(R.id.title) != null }
        assertEquals(activity.getString(R.string.update_check_failed),
            dialogWith(R.id.title)!!.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theWeChatRowOpensThirdPartyLogin() {
        open()
        activity.findViewById<View>(R.id.third_login_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ThirdLoginActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutTellsTheServerClearsTheAccountAndReturnsToAFreshMainScreen() {
        // Starting logged out and then logging in through appLogin gives a fresh account whose
        // token can be checked against the server afterwards.
        logOut()
        val account = appLogin("13400001111")
        open()
        shadowOf(Looper.getMainLooper()).idle()
        val logout = activity.findViewById<View>(R.id.settings_quit_login)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms in the logout dialog; the !! fails the test if the confirmation dialog is not
        // the one showing.
        dialogWith(R.id.dialog_quit_btn)!!.findViewById<View>(R.id.dialog_quit_btn).performClick()

        idleUntil { activity.isFinishing }
        assertEquals(false, AccountManager.loginState.value)
        assertEquals(null, AccountManager.accountData.value)
        // The stored authorization value is emptied, not left holding the old token.
        assertEquals("", SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").getString("SP_AUTHORIZATION"))
        val main = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // FLAG_ACTIVITY_CLEAR_TOP makes the new MainActivity replace whatever screens sat above
        // it.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // the server no longer knows the token
        assertTrue(StandInServer.post("uaa/users/jpush/register", """{"registrationId":"r"}""", account.access_token).contains("\"2010\""))
    }
}
