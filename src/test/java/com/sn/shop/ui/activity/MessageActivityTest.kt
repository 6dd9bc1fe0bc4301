/*
 * Robolectric tests of MessageActivity's paged message list, run against StandInServer. open
 * starts the server and the activity. The tests then wait on the adapter's items with idleUntil
 * and drive paging through the view model or the refresh layout. offline makes every Rx request
 * fail while the first load or a next page is asked for.
 */
package com.sn.shop.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import java.util.TimeZone

/** The message list against the stand-in server, which holds 25 notices, newest first (pages of 10). */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private lateinit var activity: MessageActivity

    private fun open() {
        StandInServer.start()
        activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
    }

    private val items get() = activity.messageAdapter.items
    private fun titles(from: Int, to: Int) = items.subList(from, to).map { it.description }

    /** Runs [block] with every request failing as if the network were down. */
    private fun offline(block: () -> Unit) {
        val failure = Observable.error<Any>(IOException("offline"))
        // The assembly hook replaces every Observable created while block runs with the same
        // error, so only requests built inside block fail.
        RxJavaPlugins.setOnObservableAssembly { failure }
        try {
            block()
        } finally {
            // Cleared in finally so that a throwing block cannot leave later requests offline; the
            // idle afterwards lets the failure reach the screen.
            RxJavaPlugins.setOnObservableAssembly(null)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstPageIsShownUnderTheTitle() {
        open()
        idleUntil { items.size == 10 }
        assertEquals("Order shipped (message 25)", items[0].description)
        assertEquals(activity.getString(R.string.me_message),
            activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun theEmptyViewShowsWhileThereAreNoMessagesAndGoesWhenTheyArrive() {
        offline { open() }
        val empty = activity.activityMessageBinding.emptyLayout
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, items.size)

        // Asks for the first page again, now with the network back.
        activity.messageViewModel.refresh()
        idleUntil { items.size == 10 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, empty.visibility)
    }

    /** Pulls the list as the user does ([pull] on its refresh layout) until it holds [count] rows and rests. */
    private fun pullUntil(count: Int, pull: (RefreshLayout) -> Boolean) {
        val layout = activity.activityMessageBinding.refreshLayout
        assertTrue(pull(layout))
        // Each round lets 100 ms of main-looper time pass, so the layout's animation can end and
        // its state can return to None.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            items.size == count && layout.state == RefreshState.None
        }
    }

    @Test
    fun loadMoreReachesTheLastPageAndRefreshStartsOver() {
        open()
        idleUntil { items.size == 10 }
        pullUntil(20) { it.autoLoadMore() }
        // The third page holds only the last 5 messages, which makes 25 rows with the oldest at
        // the bottom.
        pullUntil(25) { it.autoLoadMore() }
        assertEquals("Store notice (message 1)", items[24].description)

        pullUntil(10) { it.autoRefresh() }
        assertEquals("Order shipped (message 25)", items[0].description)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        open()
        idleUntil { items.size == 10 }
        // The next-page request made offline fails. The call after it must still ask for page 2,
        // so row 10 is message 15, just below message 16 at the end of page 1.
        offline { activity.messageViewModel.loadNextPage() }
        activity.messageViewModel.loadNextPage()
        idleUntil { items.size == 20 }
        assertEquals(listOf("Order shipped (message 15)"), titles(10, 11))
    }

    @Test
    fun aPageThatGoesOnWithTheSameDayShowsNoSecondDateHeader() {
        // A fixed UTC zone puts each message on the same calendar day on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        open()
        idleUntil { items.size == 10 }
        activity.messageViewModel.loadNextPage()
        idleUntil { items.size == 20 }
        activity.messageViewModel.loadNextPage()
        idleUntil { items.size == 25 }
        // message 6 (page 2's last) and message 5 (page 3's first) are from 2025-01-03
        assertEquals("2025-01-03", items[20].simpleTime)
        assertEquals(items[19].simpleTime, items[20].simpleTime)
        // Row 20 starts page 3 and shares row 19's day, so no date header repeats across the page
        // boundary.
        assertEquals(false, items[20].isShowTime)
    }

    @Test
    fun aMessageOpensItsDetailPage() {
        open()
        idleUntil { items.size == 10 }
        val list = activity.activityMessageBinding.messageList
        // The RecyclerView must be measured and laid out before it creates view holders; 1080 by
        // 1920 is just a screen-sized area.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        (row.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, next.component?.className)
        assertEquals("https://web.mall.example/notice/25", next.getStringExtra("message_detail_url"))
    }
}
