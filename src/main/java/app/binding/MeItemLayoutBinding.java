package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.MeViewModel;

/**
 * Base for the me screen binding. It holds the views handed in by the subclass constructor and the
 * list view model. All view fields are final; mViewModel is assigned by setListViewModel.
 */
public abstract class MeItemLayoutBinding extends ViewDataBinding {
    public final ImageView mArrowImage;
    public MeViewModel mViewModel;
    public final TextView mNameText;
    public final ImageView mServiceImage;
    public final RelativeLayout mItemContainer;
    public final TextView mSubtitleText;
    public final TextView mFirstItemText;
    public final TextView mSecondItemText;
    public final TextView mThirdItemText;
    public final TextView mFourthItemText;
    public final TextView mFifthItemText;
    public final TextView mSixthItemText;

    /**
     * Arguments are stored in the order given. The subclass decides which layout view lands in
     * each field.
     */
    public MeItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, TextView nameText, ImageView serviceImage, RelativeLayout itemContainer, TextView subtitleText, TextView firstItemText, TextView secondItemText, TextView thirdItemText, TextView fourthItemText, TextView fifthItemText, TextView sixthItemText) {
        super(bindingComponent, root, localFieldCount);
        this.mArrowImage = arrowImage;
        this.mNameText = nameText;
        this.mServiceImage = serviceImage;
        this.mItemContainer = itemContainer;
        this.mSubtitleText = subtitleText;
        this.mFirstItemText = firstItemText;
        this.mSecondItemText = secondItemText;
        this.mThirdItemText = thirdItemText;
        this.mFourthItemText = fourthItemText;
        this.mFifthItemText = fifthItemText;
        this.mSixthItemText = sixthItemText;
    }

    public abstract void setListViewModel(MeViewModel listViewModel);
}
