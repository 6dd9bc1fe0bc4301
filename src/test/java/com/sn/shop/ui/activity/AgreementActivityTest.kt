/*
 * Robolectric tests of AgreementActivity, which shows one of two agreement pages in its web view,
 * chosen by the key_agreement_type extra. Each test opens the activity through open. It then
 * drives the web view's client or the activity's views, and reads what the shadow recorded: the
 * last loaded URL and the number of goBack calls.
 */
package com.sn.shop.ui.activity

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sn.shop.R
import com.sn.shop.failToLoad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    private lateinit var activity: AgreementActivity

    private fun open(type: Int) {
        val intent = AgreementActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("key_agreement_type", type)
        activity = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        // Idling runs the work that setup posted to the main looper, so the title and the first
        // load are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val web get() = shadowOf(activity.webView)
    private fun title() = activity.findViewById<TextView>(R.id.toolbar_title).text.toString()
    private fun shown(id: Int) = activity.findViewById<View>(id).isShown

    @Test
    fun eachTypeShowsItsTitleAndPage() {
        open(1)
        assertEquals(activity.getString(R.string.me_service_agreement), title())
        assertEquals("https://static.vendor.example/documents/agreements/customProtocol.html", web.lastLoadedUrl)
        open(2)
        assertEquals(activity.getString(R.string.me_privacy_agreement), title())
        assertEquals("https://static.vendor.example/documents/agreements/privacyAgreement.html", web.lastLoadedUrl)
    }

    @Test
    fun aFailedPageShowsTheErrorPageAndReloadShowsThePageAgain() {
        open(1)
        // Failing the current URL as a main-frame request is what swaps the web view for the error
        // view.
        activity.webView.failToLoad(activity.currentUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shown(R.id.agreement_error_reload))
        assertEquals(false, shown(R.id.agreement_web))

        activity.findViewById<View>(R.id.agreement_error_reload).performClick()
        assertEquals(activity.currentUrl, web.lastLoadedUrl)
        // Clicking reload only loads the URL again; the web view returns once the client hears the
        // page start, and the test sends that event by hand.
        web.webViewClient.onPageStarted(activity.webView, activity.currentUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shown(R.id.agreement_web))
        assertEquals(false, shown(R.id.agreement_error_reload))
    }

    @Test
    fun backStepsThroughTheHistoryThenCloses() {
        open(2)
        // With history, the back key goes back inside the web view and the activity stays open.
        // Once setCanGoBack is false, the title bar's first child finishes the activity.
        web.setCanGoBack(true)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, web.goBackInvocations)

        web.setCanGoBack(false)
        activity.findViewById<ViewGroup>(R.id.action_title_bar).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
