/*
 * Tests the home goods tab, CategoryGoodsFragment, hosted by ShopScreens against StandInServer. It
 * covers the sections the tab builds, its banner and coupon card, the error page and retry, and
 * how taps on items, banners and the coupon card open pages in the web view. Tests read the tab's
 * adapter and viewModel through members reached on the CategoryGoodsFragment class. The @After
 * hook restores the server, clears any logged-in account and closes the screens. So every test
 * must assign screens, and a login or serverDown in one test does not reach the next.
 */
package com.sn.shop.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.account.AccountManager
import app.databinding.AppNavigation
import app.login.appLogin
import app.shop.navigation.CategoryGoodsItemClickListener
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import com.sn.shop.ShopScreens
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.stx.xhb.androidx.XBanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The goods tab (the home pager's first page) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CategoryGoodsFragmentTest {
    private lateinit var screens: ShopScreens
    /**
     * The getter re-reads the shown fragment's view on every access, so it follows navigation and
     * view rebuilds; it throws when nothing is shown.
     */
    private val page get() = screens.shown!!.requireView()
    private val detail = AppNavigation.H5_BASE + "pages/product/detail/index/?id="

    @Before
    fun start() {
        StandInServer.start()
    }

    @After
    fun stop() {
        ShopScreens.serverUp()
        // Clears any account appLogin set, so the next test starts logged out.
        AccountManager.clearAccount(null)
        screens.close()
    }

    private fun row(position: Int) = screens.row(R.id.shou_ye_recyclerView, position)

    private fun home() {
        screens = ShopScreens.home()
    }

    private fun webView() = screens.webView()

    @Test
    fun goodsTabShowsBannerCouponCardSectionsAndTheFloatDialog() {
        screens = ShopScreens(R.id.homeFragment)
        idleUntil { CategoryGoodsFragment.adapter?.data?.isNotEmpty() == true }
        val sections = CategoryGoodsFragment.adapter!!.data
        assertEquals(listOf("Fresh Fruit", "Vouchers", "Grains and Oils"),
            sections.filterIsInstance<CategoryGoodsData.Category>().map { it.name })
        // Item types per adapter row: each -99 is a section header followed by that section's
        // goods. The three sections therefore hold four, two and three goods, and the Vouchers
        // goods use type 2.
        assertEquals(listOf(-99, 1, 1, 1, 1, -99, 2, 2, -99, 1, 1, 1), sections.map { it.itemType })

        val banner = page.findViewById<XBanner>(R.id.category_goods_banner)
        // The banner's first child is its ViewPager; two pages means both server banners are
        // bound.
        idleUntil { (banner.getChildAt(0) as ViewPager).adapter?.count == 2 }
        assertEquals(View.VISIBLE, banner.visibility)

        val card = page.findViewById<View>(R.id.active).parent as ViewGroup
        // The card's second child shows the coupon summary, which ends with the item count once
        // loaded.
        idleUntil { card.visibility == View.VISIBLE && (card.getChildAt(1) as TextView).text.endsWith(" (2 items)") }

        // The server has float banners, so the float dialog opens over the tab.
        idleUntil { screens.nav.currentDestination?.id == R.id.floatDialogFragment }
    }

    @Test
    fun serverDownShowsTheErrorPageAndRetryLoadsTheGoods() {
        ShopScreens.serverDown()
        screens = ShopScreens(R.id.homeFragment)
        val errorPage = page.findViewById<View>(R.id.error_img).parent as View
        // The banner's parent is the goods content, which is hidden while the error page shows.
        val goods = page.findViewById<View>(R.id.category_goods_banner).parent as View
        idleUntil { errorPage.visibility == View.VISIBLE && goods.visibility == View.GONE }

        ShopScreens.serverUp()
        page.findViewById<View>(R.id.error_reload).performClick()
        // Twelve rows is the full section list: three headers plus nine goods.
        idleUntil { errorPage.visibility == View.GONE && CategoryGoodsFragment.adapter?.data?.size == 12 }
    }

    @Test
    fun tappingAGoodsItemOpensItsDetailPageWithTitleAndTokenUserAgent() {
        val token = appLogin("13900007777").access_token
        home()
        // Row 1 is the first item under the first header, product G101.
        row(1).performClick()

        val web = webView()
        assertEquals(detail + "G101", shadowOf(web).lastLoadedUrl)
        // The user agent carries the login token and the app version after the default string.
        assertTrue(web.settings.userAgentString.endsWith(" SN_APP_ANDROID TOKEN_$token VERSION_1.0.0"))
        val title = screens.shown!!.requireView().findViewById<ViewGroup>(R.id.toolbar).getChildAt(1) as TextView
        assertEquals("示例商城", title.text)
    }

    @Test
    fun tappingABannerOpensItsLink() {
        home()
        val pager = page.findViewById<XBanner>(R.id.category_goods_banner).getChildAt(0) as ViewPager
        // The pager's first child is a banner page; tapping it loads that banner's link.
        pager.getChildAt(0).performClick()
        assertEquals("https://web.mall.example/campaign/fruit", shadowOf(webView()).lastLoadedUrl)
    }

    /** The retry button still reloads after the tab's view was rebuilt (back from a detail page). */
    @Test
    fun retryWorksAfterComingBackFromADetailPage() {
        home()
        row(1).performClick()
        webView()
        screens.nav.navigateUp()
        idleUntil { screens.shown is CategoryGoodsFragment && screens.shown!!.view != null }

        // Emptying the sections means only a reload can bring the count back to 12, which shows
        // that the rebuilt view's retry button still reaches the view model.
        CategoryGoodsFragment.viewModel!!.sections.clear()
        page.findViewById<View>(R.id.error_reload).performClick()
        idleUntil { CategoryGoodsFragment.viewModel!!.sections.size == 12 }
    }

    /** A row that reaches the list's own item listener opens the product by its code, as the rows do. */
    @Test
    fun theListsItemListenerOpensTheProductByCode() {
        home()
        // Calls the listener directly with row 6, the first voucher item (G201), so the listener's
        // own path is checked rather than a tap.
        CategoryGoodsItemClickListener(screens.shown as CategoryGoodsFragment)
            .onItemClick(CategoryGoodsFragment.adapter!!, row(6), 6)
        assertEquals(detail + "G201", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun couponCardOpensTheActivityPageWhichAsksALoggedOutUserToLogIn() {
        home()
        (page.findViewById<View>(R.id.active).parent as View).performClick()
        val web = webView()
        assertEquals(AppNavigation.H5_BASE + "pages/activity/index", shadowOf(web).lastLoadedUrl)

        (shadowOf(web).getJavascriptInterface("myObj") as WebViewFragment.JsBridge).funToNative("login", null)
        // The bridge's login call, made as the page would make it, leads to loginFragment because
        // no account is logged in.
        idleUntil { screens.nav.currentDestination?.id == R.id.loginFragment }
    }
}
