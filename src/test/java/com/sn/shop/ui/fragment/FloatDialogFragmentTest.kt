/*
 * Tests the float banner dialog that the goods tab opens over home when the server has float
 * banners. @Before starts the server, hosts the home graph, and waits until the current
 * destination is the dialog and its view exists, so each test starts with the dialog open. One
 * test taps the current banner page and checks that the activity detail page loads and that back
 * leads to the goods tab. The other closes the dialog and checks that it is gone from both the
 * navigation state and the host's child fragments.
 */
package com.sn.shop.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppNavigation
import app.ui.adapter.FloatBannerAdapter
import com.sn.library.data.FloatData
import com.sn.shop.R
import com.sn.shop.ShopScreens
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The float banner dialog the goods tab opens when the server has float banners. */
@RunWith(RobolectricTestRunner::class)
class FloatDialogFragmentTest {
    private lateinit var screens: ShopScreens

    @Before
    fun start() {
        StandInServer.start()
        screens = ShopScreens(R.id.homeFragment)
        idleUntil { screens.nav.currentDestination?.id == R.id.floatDialogFragment && screens.floatDialog.view != null }
    }

    @After
    fun stop() {
        screens.close()
    }

    @Test
    fun floatDialogShowsTheFloatItemsAndATapOpensItsPageAsAnAd() {
        val banner = screens.floatDialog.requireView().findViewById<Banner<FloatData, FloatBannerAdapter>>(R.id.banner)
        // realCount is the data size, not the pager's page count; the ids are those of the
        // server's float items.
        assertEquals(listOf(1, 2), (0 until banner.realCount).map { (banner.adapter as FloatBannerAdapter).getData(it).id })
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The current page is laid out asynchronously inside the ViewPager2's RecyclerView, so the
        // test waits for its holder.
        idleUntil { pages.findViewHolderForAdapterPosition(banner.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()

        assertEquals(AppNavigation.H5_BASE + "pages/activity/detail/index?id=1", shadowOf(screens.webView()).lastLoadedUrl)
        // Opened as an ad: leaving the page goes to the home page.
        screens.shown!!.requireView().findViewById<View>(R.id.back).performClick()
        idleUntil { screens.shown is CategoryGoodsFragment }
    }

    @Test
    fun closeDismissesTheFloatDialog() {
        screens.floatDialog.requireView().findViewById<View>(R.id.close).performClick()
        idleUntil { screens.nav.currentDestination?.id == R.id.homeFragment }
        // Checks that the fragment itself was removed, not only that the destination changed.
        assertEquals(emptyList<FloatDialogFragment>(), screens.host.childFragmentManager.fragments.filterIsInstance<FloatDialogFragment>())
    }
}
