/*
 * Checks dot visibility after BaseCircleIndicator's count grows from 3 to 5, with position 1 in
 * both calls.
 */
package app.indicator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseCircleIndicatorTest {

    /** The first and last dots stay hidden and every dot between them shows, also one that was the last before the count grew. */
    @Test
    fun onlyTheFirstAndLastDotsHideWhenTheCountGrows() {
        val indicator = BaseCircleIndicator(RuntimeEnvironment.getApplication())
        indicator.updateIndicators(3, 1)
        indicator.updateIndicators(5, 1)
        // Reads one visibility per child in order, so the list has exactly five entries, one per
        // dot.
        val shown = (0 until indicator.childCount).map { indicator.getChildAt(it).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, true, true, false), shown)
    }
}
