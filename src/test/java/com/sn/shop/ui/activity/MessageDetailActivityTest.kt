/*
 * Robolectric tests of MessageDetailActivity, which shows one message page taken from the
 * message_detail_url extra. The tests call its bridge the way page scripts do, through the
 * interface registered as myObj. They then read the web view shadow, the views, the dialogs and
 * the RxBus events that each command produces.
 */
package com.sn.shop.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import app.login.appLogin
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.sn.shop.ui.logOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MessageDetailActivityTest {
    private val page = "https://web.mall.example/notice/25"
    private lateinit var activity: MessageDetailActivity

    private fun open() {
        StandInServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java)
            .putExtra("message_detail_url", page)
        activity = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
    }

    private val web get() = shadowOf(activity.webView)

    /**
     * Idling after each command lets any work it posted to the main looper finish before the
     * asserts run.
     */
    private fun js(key: String, json: String? = null) {
        (web.getJavascriptInterface("myObj") as MessageDetailActivity.JsBridge).funToNative(key, json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMessagePageLoadsWithTheTokenInTheUserAgent() {
        val account = appLogin("13600001111")
        open()
        assertEquals(page, web.lastLoadedUrl)
        // The user agent carries an app marker, then the token from appLogin, then the version, in
        // that order.
        assertTrue(activity.webView.settings.userAgentString.contains("SN_APP_ANDROID TOKEN_${account.access_token} VERSION_1.0.0"))
        // the page and its bridge get no parts over plain http
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.settings.mixedContentMode)
    }

    @Test
    fun theBridgeConfiguresTheBarOpensPagesSharesAndAsksForLogin() {
        // Starting logged out sets up the later login command, which must post exactly one
        // LoginEvent on RxBus.
        logOut()
        open()
        js("configNavigationBar", """{"tiltleText":"Order news","backgroundColor":"#336699"}""")
        assertEquals("Order news", activity.findViewById<TextView>(R.id.action_bar_center_title).text.toString())
        assertEquals(Color.parseColor("#336699"), (activity.findViewById<View>(R.id.actionBar).background as ColorDrawable).color)

        js("openNewWebView", """{"url":"https://web.mall.example/notice/24"}""")
        assertEquals("https://web.mall.example/notice/24", web.lastLoadedUrl)

        js("customShare", """{"url":"$page","title":"Order shipped","content":"Details"}""")
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx))

        // The observer subscribes before the command, so only events posted from here on are
        // counted.
        val logins = RxBus.getInstance().toObservable(LoginEvent::class.java).test()
        js("login")
        logins.assertValueCount(1)
    }

    @Test
    fun checkVersionRunsTheUpdateCheck() {
        open()
        js("checkVersion")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_no_need_update_dialog_quit_btn) != null }
    }

    @Test
    fun backStepsThroughTheHistoryThenCloses() {
        open()
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // The back key is handled by an OnKeyListener on the web view. ReflectionHelpers pulls it
        // out of View's private listener fields so the test can call it directly.
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(
            ReflectionHelpers.getField<Any>(activity.webView, "mListenerInfo"), "mOnKeyListener")
        web.setCanGoBack(true)
        val link = "https://web.mall.example/notice/24"
        // The client takes the link itself and returns true, and loads it in this same web view.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webView, link))
        keys.onKey(activity.webView, KeyEvent.KEYCODE_BACK, back)
        // With history, back asks the web view to go back once and leaves the activity open.
        assertEquals(1, web.goBackInvocations)
        assertEquals(link, web.lastLoadedUrl)

        web.setCanGoBack(false)
        keys.onKey(activity.webView, KeyEvent.KEYCODE_BACK, back)
        // Without history, the same key finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
