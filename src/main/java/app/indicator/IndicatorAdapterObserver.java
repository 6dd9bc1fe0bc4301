/*
 * Keeps a CircleIndicator in step with the item count of its pager's adapter. Every adapter
 * notification is routed to onChanged, which resets the selected position and calls refresh only
 * when the item count differs from the indicator's child count.
 */
package app.indicator;

import androidx.recyclerview.widget.RecyclerView;

import com.sn.library.circleIndicator.CircleIndicator;

public class IndicatorAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final CircleIndicator indicator;

    public IndicatorAdapterObserver(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        if (indicator.getViewPager() == null)
            return;
        RecyclerView.Adapter adapter = indicator.getViewPager().getAdapter();
        // A missing adapter counts as zero items.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Nothing to rebuild when the indicator count already matches the item count.
        if (itemCount == indicator.getChildCount())
            return;

        // If the stored position is still below the new count, the pager's current item becomes
        // the selection. Otherwise -1 clears it; for example, a position of 4 after shrinking to 3
        // items is cleared.
        if (indicator.currentPosition < itemCount) {
            indicator.currentPosition = indicator.getViewPager().getCurrentItem();
        } else {
            indicator.currentPosition = -1;
        }
        indicator.refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // Content changes and moves keep the item count the same, so for them onChanged usually
        // returns at the count check.
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        onChanged();
    }
}
