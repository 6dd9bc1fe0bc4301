/*
 * Robolectric tests of the goods detail WebViewFragment. Each test builds the screen through
 * ShopScreens, calls the JS bridge object directly and drives the WebViewClient callbacks through
 * the shadow. It then checks the views, the loaded URLs, dialogs, toasts and navigation. open()
 * builds the screen at webViewFragment with detail_url set and keeps its WebView; the back test
 * builds home instead. page, bridge and errorPage are getters, so each read looks up the fragment
 * view as it is at that moment.
 */
package com.sn.shop.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.account.AccountManager
import app.databinding.AppNavigation
import app.login.lastToast
import com.sn.shop.R
import com.sn.shop.ShopScreens
import com.sn.shop.StandInServer
import com.sn.shop.failToLoad
import com.sn.shop.flagUnsafe
import com.sn.shop.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The goods detail page (WebViewFragment): its JS bridge, load errors and back. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    /**
     * stop closes this after every test, so every test has to set it, through open or directly.
     */
    private lateinit var screens: ShopScreens
    private lateinit var web: WebView
    private val url = AppNavigation.H5_BASE + "pages/product/detail/index/?id=G101"
    private val page get() = screens.shown!!.requireView()
    /**
     * Reads the object the fragment registered under the name myObj; the tests call it directly
     * rather than from page script.
     */
    private val bridge get() = shadowOf(web).getJavascriptInterface("myObj") as WebViewFragment.JsBridge
    /**
     * The error page is taken as the parent of error_img.
     */
    private val errorPage get() = page.findViewById<View>(R.id.error_img).parent as View

    @Before
    fun start() {
        StandInServer.start()
    }

    @After
    fun stop() {
        screens.close()
    }

    private fun open() {
        screens = ShopScreens(R.id.webViewFragment, bundleOf("detail_url" to url))
        web = screens.webView()
    }

    @Test
    fun configureBarCommandSetsTitleColourAndButtonWhichShareCommandsShowAndHide() {
        open()
        bridge.funToNative("configNavigationBar",
            """{"tiltleText":"Cart","extendButtonText":"Pay later","extendButtonKey":"later","backgroundColor":"#FF0000"}""")
        val toolbar = page.findViewById<ViewGroup>(R.id.toolbar)
        // The title is read from the toolbar's second child, and the #FF0000 in the command is the
        // Color.RED checked below.
        idleUntil { (toolbar.getChildAt(1) as TextView).text == "Cart" }
        assertEquals(Color.RED, (toolbar.background as ColorDrawable).color)
        val button = page.findViewById<TextView>(R.id.extend_btn)
        assertEquals("Pay later", button.text)
        button.performClick()
        // The extend button calls back into the page with the key it was configured with.
        assertEquals("javascript:nativeCallback( \"later\" )", shadowOf(web).lastLoadedUrl)

        bridge.funToNative("disableShare", null)
        idleUntil { button.visibility == View.GONE }
        bridge.funToNative("enableShare", null)
        idleUntil { button.visibility == View.VISIBLE }
    }

    @Test
    fun openUrlCommandLoadsThePageInTheSameView() {
        open()
        // openNewWebView loads the page into this same WebView rather than opening another screen.
        bridge.funToNative("openNewWebView", """{"url":"${AppNavigation.H5_BASE}pages/cart/index"}""")
        idleUntil { shadowOf(web).lastLoadedUrl == AppNavigation.H5_BASE + "pages/cart/index" }
    }

    @Test
    fun shareCommandOpensTheShareSheet() {
        open()
        bridge.funToNative("customShare", """{"url":"$url","title":"Red apples","content":"2 kg"}""")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.share_wx) != null }
    }

    @Test
    fun payCommandPaysThroughPayHelper() {
        open()
        bridge.jsPayMethod("""{"method":"ALI_PAY","data":{"orderStr":"app_id=1&biz_content=G101"}}""")
        // The billing stand-in never pays.
        idleUntil { lastToast() == page.context.getString(R.string.pay_fail) }
    }

    /** The bridge calls in on its own thread; the login page still opens. */
    @Test
    fun loginCommandFromTheBridgeThreadAsksALoggedOutUserToLogIn() {
        open()
        AccountManager.loginState.value = false
        // join makes the call finish on the other thread before the wait starts.
        Thread { bridge.funToNative("login", null) }.apply { start(); join() }
        idleUntil { screens.nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun checkVersionCommandRunsTheSettingsUpdateCheck() {
        open()
        bridge.funToNative("checkVersion", null)
        // The server's latest version is the app's own.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_no_need_update_dialog_quit_btn) != null }
    }

    @Test
    fun loadErrorShowsTheErrorPageAndReloadLoadsTheFailedPageAgain() {
        open()
        val failed = AppNavigation.H5_BASE + "pages/order/index"
        // Passing failed through the client makes it the page the fragment tracks. That is why the
        // reload below loads failed and not the url given to failToLoad.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, failed)
        web.failToLoad(url)
        idleUntil { errorPage.visibility == View.VISIBLE && page.findViewById<View>(R.id.webview_container).visibility == View.GONE }

        page.findViewById<View>(R.id.error_reload).performClick()
        assertEquals(failed, shadowOf(web).lastLoadedUrl)
        // Starting the failed page again hides the error page.
        shadowOf(web).webViewClient.onPageStarted(web, failed, null)
        idleUntil { errorPage.visibility == View.GONE }
    }

    /** An image or script that fails leaves the loaded page up. */
    @Test
    fun aFailingSubresourceKeepsThePage() {
        open()
        web.failToLoad(url, mainFrame = false)
        // A single idle of the main looper runs whatever the failure posted before the checks read
        // the views.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.webview_container).visibility)
        assertEquals(View.GONE, errorPage.visibility)
    }

    /** The page and its bridge get no parts over plain http, and a page flagged by safe browsing shows the warning. */
    @Test
    fun insecurePartsAreRefusedAndAFlaggedPageWarns() {
        open()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        assertTrue(web.flagUnsafe(url))
    }

    /** The offset kept for a page opened by the page applies to that page only, not to later ones. */
    @Test
    fun theKeptScrollOffsetAppliesOnce() {
        open()
        val cart = AppNavigation.H5_BASE + "pages/cart/index"
        // 300 is the offset kept as the cart page is opened from this one.
        web.scrollTo(0, 300)
        bridge.funToNative("openNewWebView", """{"url":"$cart"}""")
        idleUntil { shadowOf(web).lastLoadedUrl == cart }
        shadowOf(web).webViewClient.onPageFinished(web, cart)

        // A link in that page opens the next one at its top.
        web.scrollTo(0, 0)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // Had the kept 300 been applied again when url finished, scrollY would read 300 here.
        assertEquals(0, web.scrollY)
    }

    @Test
    fun backGoesBackInThePageThenLeavesIt() {
        screens = ShopScreens.home()
        screens.nav.navigate(AppNavigation.goodsToWebView(url))
        web = screens.webView()
        // Two history entries let the first back click go back inside the page.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory(AppNavigation.H5_BASE + "pages/cart/index")

        page.findViewById<View>(R.id.back).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(R.id.webViewFragment, screens.nav.currentDestination?.id)
        page.findViewById<View>(R.id.back).performClick()
        // The second click leaves the fragment and returns to home, where this test started.
        idleUntil { screens.nav.currentDestination?.id == R.id.homeFragment }
    }
}
