/*
 * Robolectric tests of JGPushNotificationActivity, the page opened from a push or a snshop link.
 * Each test builds the activity from an intent that carries either the JPushUrl extra or a view
 * link with a url query. It then checks what the web view loaded, its user agent and settings, and
 * how JsBridge commands change the title bar. The controller field holds the open activity so that
 * close can shut it after every test.
 */
package com.sn.shop.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import app.databinding.AppNavigation
import app.login.appLogin
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The page a push opens: its URL, the token user agent, the page's bridge commands and back. */
@RunWith(RobolectricTestRunner::class)
class JGPushNotificationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every test must assign this before it ends, because close reads it without checking.
     */
    private lateinit var controller: ActivityController<JGPushNotificationActivity>

    /** A page left open would also answer the next test's login events. */
    @After
    fun close() {
        controller.close()
    }

    @Test
    fun aPushOpensItsPageWhichDrivesTheBarAndBackGoesToTheMainScreen() {
        StandInServer.start()
        val account = appLogin("13900009001")
        val url = StandInServer.baseUrl + "notice/information/page?pageNum=1&pageSize=1"
        controller = Robolectric.buildActivity(JGPushNotificationActivity::class.java,
            Intent(app, JGPushNotificationActivity::class.java).putExtra("JPushUrl", url)).setup()
        val page = controller.get()
        assertEquals(url, shadowOf(page.mWebView).lastLoadedUrl)
        // The access token from appLogin must appear as its own TOKEN_ entry, with a space on each
        // side.
        assertTrue(page.mWebView!!.settings.userAgentString.contains(" TOKEN_" + account.access_token + " "))
        // the page and its bridge get no parts over plain http
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.mWebView!!.settings.mixedContentMode)

        val bridge = page.JsBridge()
        // A bridge command is a key plus a JSON string or null. The bar changes do not happen at
        // once, so the checks below poll with idleUntil.
        bridge.funToNative("configNavigationBar", """{"tiltleText":"Your order","extendButtonText":"Share","extendButtonKey":"share"}""")
        bridge.funToNative("enableShare", null)
        idleUntil { page.findViewById<TextView>(R.id.toolbar_title).text == "Your order" }
        val extend = page.findViewById<TextView>(R.id.extend_btn)
        idleUntil { extend.visibility == View.VISIBLE && extend.text == "Share" }

        // the stand-in's latest version is the app's own
        bridge.funToNative("checkVersion", null)
        // The version check goes over the network, so the test polls until the dialog holding the
        // no-update quit button shows.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_no_need_update_dialog_quit_btn) != null }

        page.findViewById<ViewGroup>(R.id.action_title_bar).getChildAt(0).performClick()
        // The title bar's first child is the back control; on this page it starts MainActivity and
        // finishes, instead of only closing.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLinkWithoutAUrlLoadsNothing() {
        controller = Robolectric.buildActivity(JGPushNotificationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("snshop://push?from=sms"))).setup()
        val page = controller.get()
        // A view link with no url parameter leaves currentUrl null and starts no load at all.
        assertNull(page.currentUrl)
        assertNull(shadowOf(page.mWebView).lastLoadedUrl)
    }

    /** The page gets the login, share and pay bridge, so a link opens the shop's own pages only. */
    @Test
    fun aLinkOpensTheShopsPagesOnly() {
        val shop = AppNavigation.H5_BASE + "pages/activity/index"
        controller = Robolectric.buildActivity(JGPushNotificationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("snshop://push?url=" + Uri.encode(shop)))).setup()
        assertEquals(shop, shadowOf(controller.get().mWebView).lastLoadedUrl)
        // This activity is closed here because the field is reassigned below, and close in @After
        // only reaches the second one.
        controller.close()

        controller = Robolectric.buildActivity(JGPushNotificationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("snshop://push?url=" + Uri.encode("https://pages.elsewhere.example/pay")))).setup()
        // A url outside AppNavigation.H5_BASE is never loaded, so the shadow's last loaded URL
        // stays null.
        assertNull(shadowOf(controller.get().mWebView).lastLoadedUrl)
    }
}
