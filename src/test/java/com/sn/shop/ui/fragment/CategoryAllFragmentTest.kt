/*
 * Tests the pages that a home section's "more" link opens, using ShopScreens to host the home
 * navigation against StandInServer. more(position) opens home and taps the header at that list
 * position. It waits until the shown fragment is no longer the goods tab and has a view, then
 * returns that page's RecyclerView. Position 0 leads to CategoryAllFragment with a two-column
 * grid, and position 5 leads to CategoryVouchersGoodsFragment with a plain list. Each test opens
 * an item in the web view, navigates back, and leaves through the page's back button to
 * homeFragment. Two more tests cover a retry after an error and an empty answer ending the loading
 * state.
 */
package com.sn.shop.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppNavigation
import app.login.CategoryAllObserver
import app.login.CategoryAllViewModel
import com.sn.library.data.CategoryData
import com.sn.shop.R
import com.sn.shop.ShopScreens
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A section's "more": the category page (grid, style 1) and the vouchers page (list, style 2). */
@RunWith(RobolectricTestRunner::class)
class CategoryAllFragmentTest {
    private lateinit var screens: ShopScreens
    /**
     * Prefix of the product detail URL; a product code such as G106 is appended.
     */
    private val detail = AppNavigation.H5_BASE + "pages/product/detail/index/?id="

    @Before
    fun start() {
        StandInServer.start()
    }

    @After
    fun stop() {
        // Brings the server back even when a test took it down and failed before restoring it.
        ShopScreens.serverUp()
        // screens is set only by tests that open a screen, and the last test never does, so the
        // guard keeps close() from throwing.
        if (::screens.isInitialized) screens.close()
    }

    /** Taps "more" on the home list's header at [position]; the page's list. */
    private fun more(position: Int): RecyclerView {
        screens = ShopScreens.home()
        screens.row(R.id.shou_ye_recyclerView, position).findViewById<View>(R.id.item_category_goods_header_right_title).performClick()
        // The goods tab stays shown until navigation completes, and the new fragment can exist
        // before its view does, so both conditions must hold before the list is read.
        idleUntil { screens.shown !is CategoryGoodsFragment && screens.shown?.view != null }
        return screens.shown!!.requireView().findViewById(R.id.category_all_recycler_view)
    }

    private fun items(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun moreOnAGridSectionOpensItsCategoryPageAndBackReturnsHome() {
        val list = more(0)
        assertTrue(screens.shown is CategoryAllFragment)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // Items arrive from the server asynchronously; six rows means the whole category answer is
        // bound.
        idleUntil { items(list) == 6 }
        val title = screens.shown!!.requireView().findViewById<ViewGroup>(R.id.toolbar).getChildAt(1) as TextView
        assertEquals("All goods", title.text)

        // Index 5 is the sixth row, whose product code is G106.
        screens.row(R.id.category_all_recycler_view, 5).performClick()
        assertEquals(detail + "G106", shadowOf(screens.webView()).lastLoadedUrl)
        // Coming back from the web view rebuilds the page's view, so the test waits for a view
        // again before tapping back.
        screens.nav.navigateUp()
        idleUntil { screens.shown is CategoryAllFragment && screens.shown!!.view != null }
        screens.shown!!.requireView().findViewById<View>(R.id.back).performClick()
        idleUntil { screens.nav.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun moreOnAListSectionOpensTheVouchersPageAndBackReturnsHome() {
        val list = more(5)
        assertTrue(screens.shown is CategoryVouchersGoodsFragment)
        // A GridLayoutManager is itself a LinearLayoutManager, so the second check is the one that
        // proves the page is a plain list.
        assertTrue(list.layoutManager is LinearLayoutManager && list.layoutManager !is GridLayoutManager)
        idleUntil { items(list) == 3 }

        screens.row(R.id.category_all_recycler_view, 2).performClick()
        assertEquals(detail + "G203", shadowOf(screens.webView()).lastLoadedUrl)
        screens.nav.navigateUp()
        idleUntil { screens.shown is CategoryVouchersGoodsFragment && screens.shown!!.view != null }
        screens.shown!!.requireView().findViewById<View>(R.id.back).performClick()
        idleUntil { screens.nav.currentDestination?.id == R.id.homeFragment }
    }

    /** The error page's retry still works once the page's view was rebuilt. */
    @Test
    fun categoryPageRetriesAfterAnErrorEvenWhenItsViewWasRebuilt() {
        screens = ShopScreens.home()
        // Taken down after home is built, so only the category page's request fails.
        ShopScreens.serverDown()
        screens.row(R.id.shou_ye_recyclerView, 0).findViewById<View>(R.id.item_category_goods_header_right_title).performClick()
        idleUntil { screens.shown is CategoryAllFragment && screens.shown!!.view != null }
        // The error image's parent is the whole error page, whose visibility is compared with the
        // list's.
        val errorPage = screens.shown!!.requireView().findViewById<View>(R.id.error_img).parent as View
        val list = screens.shown!!.requireView().findViewById<RecyclerView>(R.id.category_all_recycler_view)
        idleUntil { errorPage.visibility == View.VISIBLE && list.visibility == View.GONE }

        // Leaving and returning makes the fragment rebuild its view, which is the case in which
        // the retry button is checked.
        screens.nav.navigate(AppNavigation.allGoodsToWebView(detail + "G101"))
        screens.webView()
        screens.nav.navigateUp()
        idleUntil { screens.shown is CategoryAllFragment && screens.shown!!.view != null }
        // The server comes back only after the rebuild, so the retry is the first request that can
        // succeed.
        ShopScreens.serverUp()
        screens.shown!!.requireView().findViewById<View>(R.id.error_reload).performClick()
        idleUntil { items(list) == 6 && errorPage.visibility == View.GONE }
    }

    /** A retry that answers an empty list still takes the error page down. */
    @Test
    fun anEmptyAnswerClearsTheCategoryPagesError() {
        // The view model and observer are built directly, without a screen, so only doSuccess's
        // handling of the answer is exercised.
        val viewModel = CategoryAllViewModel()
        viewModel.loading.value = true
        // A zero count with an empty array is an empty answer; loading must still drop to false.
        CategoryAllObserver(viewModel).doSuccess(CategoryData(0, emptyArray()))
        idleUntil { viewModel.loading.value == false }
    }
}
