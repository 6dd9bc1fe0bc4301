/*
 * Binds BaseCircleIndicator's dots to a ViewPager2. setViewPager stores the pager, builds the dots
 * from its adapter and hooks the two listeners, which are made once per view and reused for every
 * pager. refresh reads the item count again.
 */
package com.sn.library.circleIndicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.indicator.BaseCircleIndicator;
import app.indicator.IndicatorAdapterObserver;
import app.indicator.PageChangeListener;

/**
 * Dots for the pages of a ViewPager2: one per item, the current page selected. Page changes and
 * adapter changes reach it through PageChangeListener and IndicatorAdapterObserver.
 */
public class CircleIndicator extends BaseCircleIndicator {
    private ViewPager2 viewPager;
    private final PageChangeListener pageChangeListener = new PageChangeListener(this);
    private final IndicatorAdapterObserver adapterObserver = new IndicatorAdapterObserver(this);

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Follows viewPager, whose adapter must be set first; without one nothing is shown.
     */
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // A null pager and a pager without an adapter take the same path: the field is still
        // stored, but no dots are built and no listeners are hooked.
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Resetting to -1 drops any earlier pager's position before the dots are rebuilt. The
        // onPageSelected call below then reports the pager's current item.
        currentPosition = -1;
        refresh();
        // Unregistering first keeps a single registration when setViewPager is called again with
        // the same pager.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        adapter.registerAdapterDataObserver(adapterObserver);
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    /**
     * Rebuilds the dots for the pager's item count, keeping the current position.
     */
    public void refresh() {
        // viewPager must already be set, because this dereferences it. An adapter removed later
        // yields zero dots. Example: 5 items with currentPosition 2 calls updateIndicators(5, 2).
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        updateIndicators(adapter == null ? 0 : adapter.getItemCount(), currentPosition);
    }
}
