/*
 * Opens MainActivity in Robolectric and points its nav host at a chosen destination. It then
 * offers the lookups tests need: the page on show, a list row brought into view, the float dialog
 * and the detail page's web view. The init block resets process-wide state, marks the agreement,
 * sets up the activity, swaps the graph's start destination and then drains transactions and the
 * looper, in that order. home() walks the user's first path to the home list. serverDown and
 * serverUp replace and restore the cached ApiService inside ApiClient by reflection.
 */
package com.sn.shop

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.event.ActionDeduplicator
import app.network.ApiClient
import com.blankj.utilcode.util.SPUtils
import com.sn.shop.ui.activity.MainActivity
import com.sn.shop.ui.fragment.CategoryGoodsFragment
import com.sn.shop.ui.fragment.FloatDialogFragment
import com.sn.shop.ui.fragment.WebViewFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit

/** The app's MainActivity with its nav host, showing [start] with [args] (the agreement already accepted). */
class ShopScreens(start: Int, args: Bundle? = null) {
    val controller: ActivityController<MainActivity>
    val activity: MainActivity
    val host: NavHostFragment

    init {
        // Each test starts as a fresh process would: the once-per-process float data load runs again,
        // and the goods tab's shared state is not that of a screen an earlier test left open.
        ActionDeduplicator::class.java.getDeclaredField("actionsByClass").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
        CategoryGoodsFragment.releaseResources()
        // Stored before the activity is built, so no agreement dialog covers the page.
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", true)
        controller = Robolectric.buildActivity(MainActivity::class.java)
        activity = controller.setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_fragment) as NavHostFragment
        // A fresh graph is inflated so its start destination can be set to start before setGraph
        // navigates there with args.
        val graph = nav.navInflater.inflate(R.navigation.nav_graph)
        graph.startDestination = start
        nav.setGraph(graph, args)
        // Commits the navigation now, so shown and nav are usable once the constructor returns.
        host.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    val nav: NavController get() = host.navController

    /** The page shown now: on home, the goods tab. */
    val shown: Fragment?
        get() = host.childFragmentManager.primaryNavigationFragment?.let { page ->
            page as? CategoryGoodsFragment ?: page.childFragmentManager.fragments.firstOrNull { it is CategoryGoodsFragment } ?: page
        }

    /** The row at [position] of the shown page's list [listId], scrolled into view. */
    fun row(listId: Int, position: Int): View {
        val list = shown!!.requireView().findViewById<RecyclerView>(listId)
        // Waits for more than position items, so row 1 needs at least 2.
        idleUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        // A view holder exists only after the scrolled list has been laid out, which happens on
        // the looper.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The float dialog over the page. */
    val floatDialog: FloatDialogFragment get() = host.childFragmentManager.fragments.filterIsInstance<FloatDialogFragment>().single()

    /** The web view of the detail page, once it shows. */
    fun webView(): WebView {
        // Both the page type and its view are awaited, since navigation and view creation run on
        // the looper.
        idleUntil { shown is WebViewFragment && shown!!.view != null }
        // The web view is taken as the container's first child.
        return shown!!.requireView().findViewById<FrameLayout>(R.id.webview_container).getChildAt(0) as WebView
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    companion object {
        /** The home page as the user meets it: the goods loaded, the float dialog (shown once) closed. */
        fun home(): ShopScreens = ShopScreens(R.id.homeFragment).apply {
            // The float dialog is a nav destination, so its arrival shows in currentDestination.
            idleUntil { nav.currentDestination?.id == R.id.floatDialogFragment }
            floatDialog.requireView().findViewById<View>(R.id.close).performClick()
            idleUntil { nav.currentDestination?.id == R.id.homeFragment }
            // Waiting for row 1 means the goods list has loaded beyond its first item.
            row(R.id.shou_ye_recyclerView, 1)
        }

        private val client get() = ApiClient.getInstance()
        private fun field(name: String) = ApiClient::class.java.getDeclaredField(name).apply { isAccessible = true }

        /** Points the app's shop API at a closed port, as when the server is down. */
        fun serverDown() {
            // Same settings as the app's Retrofit with only the base URL changed, so calls fail to
            // connect instead of reaching the server.
            val down = (field("retrofit").get(client) as Retrofit).newBuilder().baseUrl("http://127.0.0.1:9/").build()
            // The cache is keyed by the service's canonical class name; an entry there is what
            // getService hands out, so serverUp only has to remove it.
            @Suppress("UNCHECKED_CAST")
            (field("serviceCache").get(client) as MutableMap<String, Any>)[ApiService::class.java.canonicalName!!] =
                down.create(ApiService::class.java)
        }

        /** The server answers again. */
        fun serverUp() {
            (field("serviceCache").get(client) as MutableMap<*, *>).remove(ApiService::class.java.canonicalName)
        }
    }
}
