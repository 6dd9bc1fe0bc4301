/*
 * Moves the indicator's selection when ViewPager2 reports a newly selected page, skipping a page
 * that is already selected and a pager with no adapter or no items.
 */
package app.indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.sn.library.circleIndicator.CircleIndicator;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final CircleIndicator indicator;
    public PageChangeListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != indicator.currentPosition && indicator.getViewPager().getAdapter() != null && indicator.getViewPager().getAdapter().getItemCount() > 0) {
            indicator.setCurrentPosition(position);
        }
    }
}
