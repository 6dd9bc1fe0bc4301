/*
 * Robolectric tests of MyOrderActivity, an orders page in a web view that starts at homeUrl. The
 * tests act as a page and an engine would: they send bridge commands through myObj, and send
 * errors, safe-browsing hits and page events straight to the web view's client. They then read the
 * shadow's last load and goBack count along with the views. Back and scroll handling depend on
 * which URL the client last heard finish.
 */
package com.sn.shop.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import app.login.appLogin
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.failToLoad
import com.sn.shop.flagUnsafe
import app.login.lastToast
import com.sn.shop.idleUntil
import com.sn.shop.ui.logOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {
    private lateinit var activity: MyOrderActivity

    private fun open() {
        StandInServer.start()
        activity = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
    }

    private val web get() = shadowOf(activity.webView)
    private fun view(id: Int) = activity.findViewById<View>(id)

    private fun js(key: String, json: String? = null) {
        (web.getJavascriptInterface("myObj") as MyOrderActivity.MyOrderJsBridge).funToNative(key, json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOrdersPageLoadsWithTheTokenInTheUserAgent() {
        val account = appLogin("13500001111")
        open()
        assertEquals(activity.homeUrl, web.lastLoadedUrl)
        assertTrue(activity.webView.settings.userAgentString.contains("TOKEN_${account.access_token} "))
    }

    @Test
    fun aPageFlaggedBySafeBrowsingShowsTheWarning() {
        open()
        // flagUnsafe is true only when the client chose the warning page over going on or going
        // back.
        assertTrue(activity.webView.flagUnsafe(activity.homeUrl))
    }

    @Test
    fun theBridgeConfiguresTheBarAndItsButtonAndOpensPages() {
        open()
        js("configNavigationBar", """{"backgroundColor":"#884422","extendButtonText":"Refund","extendButtonKey":"refund"}""")
        assertEquals(Color.parseColor("#884422"), (view(R.id.toolbar).background as ColorDrawable).color)
        assertEquals("Refund", (view(R.id.extend_btn) as TextView).text.toString())
        view(R.id.extend_btn).performClick()
        // The extend button hands its configured key back to the page by loading a javascript: URL
        // that calls nativeCallback with the key in quotes.
        assertEquals("javascript:nativeCallback( \"refund\" )", web.lastLoadedUrl)

        js("disableShare")
        assertEquals(View.GONE, view(R.id.extend_btn).visibility)
        js("enableShare")
        assertEquals(View.VISIBLE, view(R.id.extend_btn).visibility)

        js("openNewWebView", """{"url":"https://web.store.example/pages/order/detail?id=7"}""")
        assertEquals("https://web.store.example/pages/order/detail?id=7", web.lastLoadedUrl)
    }

    @Test
    fun theBridgeSharesPaysAndAsksForLogin() {
        logOut()
        open()
        js("customShare", """{"url":"${activity.homeUrl}","title":"My order","content":"Fresh fruit"}""")
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx))

        // The data field is a JSON string nested inside the JSON. The payment cannot complete
        // here, so the check waits for the pay_fail toast.
        js("jsPayMethod", """{"method":"ALI_PAY","data":"{\"orderStr\":\"order-7\"}"}""")
        idleUntil { lastToast() == activity.getString(R.string.pay_fail) }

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
    fun aFailedPageShowsTheErrorPageAndReloadBringsTheOrdersBack() {
        open()
        // Failing homeUrl as a main-frame request swaps the web view for the error view.
        activity.webView.failToLoad(activity.homeUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view(R.id.order_error_reload).visibility)
        assertEquals(View.GONE, view(R.id.my_order_web).visibility)

        view(R.id.order_error_reload).performClick()
        assertEquals(activity.homeUrl, web.lastLoadedUrl)
        // Reload only loads homeUrl again; the web view returns once the client hears the page
        // start.
        web.webViewClient.onPageStarted(activity.webView, activity.homeUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view(R.id.my_order_web).visibility)
    }

    @Test
    fun backStepsBackToTheOrdersHomeThenCloses() {
        open()
        web.setCanGoBack(true)
        // Opening a detail link moves the page off homeUrl, so back goes back inside the web view
        // instead of closing.
        web.webViewClient.shouldOverrideUrlLoading(activity.webView, "https://web.store.example/pages/order/detail?id=7")
        view(R.id.back).performClick()
        assertEquals(1, web.goBackInvocations)

        // Once the client hears homeUrl finish, back finishes the activity even though
        // setCanGoBack is still true.
        web.webViewClient.onPageFinished(activity.webView, activity.homeUrl)
        view(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theScrollOffsetKeptWhenOpeningAPageIsUsedOnce() {
        open()
        // The 300 px offset taken when openNewWebView runs is restored when the next page
        // finishes, even after the scroll was reset to 0.
        activity.webView.scrollTo(0, 300)
        js("openNewWebView", """{"url":"https://web.store.example/pages/order/detail?id=7"}""")
        activity.webView.scrollTo(0, 0)
        web.webViewClient.onPageFinished(activity.webView, "https://web.store.example/pages/order/detail?id=7")
        assertEquals(300, activity.webView.scrollY)

        activity.webView.scrollTo(0, 0)
        // The offset is used only once, so a later finish of homeUrl leaves the scroll at 0.
        web.webViewClient.onPageFinished(activity.webView, activity.homeUrl)
        assertEquals(0, activity.webView.scrollY)
    }
}
