/*
 * Robolectric tests of MainActivity's start flow and home screen, run against StandInServer. start
 * stores the agreement flag in SPUtils before building the activity; the flag decides between the
 * first-launch dialog and the timed splash. Every controller that start builds is kept so that
 * close can shut them all. The tests advance the main looper by fixed seconds, dismiss the float
 * dialog if home opened it, and then read the destination, dialogs, toasts and started activities.
 */
package com.sn.shop.ui.activity

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.core.common.widget.MessageDialog
import app.state.SwitchState
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.google.android.material.tabs.TabLayout
import com.sn.library.view.FlexibleViewPager
import com.sn.shop.R
import com.sn.shop.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    /**
     * Holds every controller that start builds, including more than one in a single test, so that
     * none outlives its test.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun server() {
        StandInServer.start()
    }

    /** A main screen left open would still answer later tests' login events (RxBus is app-wide). */
    @After
    fun close() {
        opened.forEach { it.close() }
    }

    private fun start(agreed: Boolean): ActivityController<MainActivity> {
        // The flag is stored before setup because the activity reads it while it is being created.
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", agreed)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The !! calls make a missing NavController or destination fail the test at once.
     */
    private val MainActivity.destination get() = getNavController()!!.currentDestination!!.id

    /** Home's goods tab opens the float banner dialog (once per process) when the server has float banners. */
    private fun MainActivity.closeFloatDialog() {
        // Pops only when the float dialog is on top. The check after it then sees homeFragment
        // whether or not the server sent float banners.
        if (destination == R.id.floatDialogFragment) getNavController()!!.popBackStack()
    }

    @Test
    fun firstLaunchShowsTheAgreementAndAgreeGoesHome() {
        val activity = start(agreed = false).get()
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.service_agreement_and_privacy_agreement),
            dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<TextView>(R.id.positive).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("SP_USER_HAS_AGREE"))
        // Three seconds covers the splash's two-second wait; after it, home may open the float
        // dialog.
        idle(3)
        activity.closeFloatDialog()
        assertEquals(R.id.homeFragment, activity.destination)
    }

    @Test
    fun theAgreementsLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        start(agreed = false)
        val message = (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.message)
        val text = message.text as Spanned
        // Sorting by span start puts the links in text order. Clicking each one must start an
        // activity with key_agreement_type 1 and then 2.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val types = links.map {
            it.onClick(message)
            shadowOf(app).nextStartedActivity.getIntExtra("key_agreement_type", 0)
        }
        assertEquals(listOf(1, 2), types)
    }

    @Test
    fun firstLaunchNotNowClosesTheActivity() {
        val activity = start(agreed = false).get()
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.negative).performClick()
        assertTrue(activity.isFinishing)
        // Declining leaves the flag false, as start stored it.
        assertFalse(SPUtils.getInstance().getBoolean("SP_USER_HAS_AGREE"))
    }

    @Test
    fun laterLaunchWaitsTwoSecondsOnTheSplashThenGoesHome() {
        val activity = start(agreed = true).get()
        assertNull(ShadowDialog.getLatestDialog())
        // At 1.9 seconds the splash is still current; idling one more second passes the two-second
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(R.id.splashFragment, activity.destination)
        idle(1)
        activity.closeFloatDialog()
        assertEquals(R.id.homeFragment, activity.destination)
    }

    @Test
    fun homeShowsTheTwoTabsAndTheirPages() {
        val activity = start(agreed = true).get()
        idle(3)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Each tab's title lives in the text view of its custom view, not in the tab's own text.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text }
        assertEquals(listOf("首页", "我的"), titles)
        val pager = activity.findViewById<FlexibleViewPager>(R.id.viewPager)
        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        // With SwitchState.enabled off, the pager must refuse swipes; the switch is turned back on
        // at the end.
        SwitchState.enabled.value = false
        idle(1)
        assertFalse(pager.swappable)
        SwitchState.enabled.value = true
    }

    @Test
    fun backOnHomeAsksToQuitElsewhereGoesOneStepBack() {
        val activity = start(agreed = true).get()
        idle(3)
        activity.closeFloatDialog()
        // the splash again stands for any destination past home
        activity.getNavController()!!.navigate(R.id.splashFragment)
        // Away from home, back pops a single destination. On home it shows a quit dialog: its back
        // button keeps the activity and its quit button finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.homeFragment, activity.destination)

        activity.onBackPressedDispatcher.onBackPressed()
        val quit = ShadowDialog.getLatestDialog()
        assertTrue(quit.isShowing)
        quit.findViewById<TextView>(R.id.back).performClick()
        assertFalse(quit.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.quit).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Reads the message text in the toast's view, so this fails if the latest toast has no view.
     */
    private val latestToast get() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text

    @Test
    fun startAsksForThePermissionsAndToastsTheResult() {
        start(agreed = true)
        // Permissions are asked through UtilsTransActivity, so the test builds that activity from
        // the started intent to get the request it made.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, ask.component!!.className)
        val asking = Robolectric.buildActivity(UtilsTransActivity::class.java, ask).setup().get()
        val asked = shadowOf(asking).lastRequestedPermission
        // Answering every requested permission as denied must produce the failure toast.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(app.getString(R.string.request_permission_fail), latestToast)

        // After granting every permission that was asked for, a fresh start must toast success.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        start(agreed = true)
        assertEquals(app.getString(R.string.request_permission_success), latestToast)
    }
}
