/*
 * Sets the swappable flag on a FlexibleViewPager; JvmStatic lets Java callers use this as a static
 * method.
 */
package app.ui.helper

import com.sn.library.view.FlexibleViewPager

/**
 * ViewPager 辅助类
 */
object ViewPagerHelper {

    @JvmStatic
    fun setViewPagerSwappable(viewPager: FlexibleViewPager, swappable: Boolean) {
        viewPager.swappable = swappable
    }
}
