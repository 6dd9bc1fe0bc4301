/*
 * A ViewPager that can ignore drags and that runs every page change driven by its scroller in a
 * fixed 350 ms with deceleration. Both constructors put the fixed scroller in place of ViewPager's
 * private one using reflection. The swappable flag gates both touch entry points. Clearing it
 * stops paging by finger, but pages can still be changed from code.
 */
package com.sn.library.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 *
 * Describe: 实现固定的滚动时间
 * 便如，可以禁止滑动、调整滑动时长
 */
class FlexibleViewPager : ViewPager {
    //该属性决定了ViewPager是否可以滑动
    var swappable = true

    constructor(context: Context) : super(context) {
        setMyScroller()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setMyScroller()
    }

    private fun setMyScroller() {
        try {
            val clazz: Class<*> = ViewPager::class.java
            val scroller = clazz.getDeclaredField("mScroller")
            scroller.isAccessible = true
            // If the private field is missing or cannot be set, the exception is only printed and
            // the default scroller keeps its normal duration.
            scroller[this] = FixedDurationScroller(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 这里拦截掉 ViewPager 的事件
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return swappable && super.onInterceptTouchEvent(event)
    }

    /**
     * 这里消费掉 ViewPager 的事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swappable && super.onTouchEvent(event)
    }

    inner class FixedDurationScroller(context: Context) :
        Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            // The requested duration is ignored: for example, a 600 ms request still animates in
            // 350 ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }
}
